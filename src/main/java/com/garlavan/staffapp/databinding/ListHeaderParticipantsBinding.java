/*
 * Gives typed access to the check box and date text in the participants list header layout, and
 * builds the binding either by inflating that layout or by attaching to a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * on to the overload that takes one. That overload hands R.layout.list_header_participants to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass looks the views
 * up and passes them to the constructor.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

/**
 * Binding for R.layout.list_header_participants: one field per view with an id, set once in the constructor.
 */
public abstract class ListHeaderParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkIcon;

  @NonNull
  public final android.widget.TextView headerDateText;

  /**
   * The subclass passes views it has already looked up from the layout. The fields are final, so
   * each stays tied to the root given to super for the binding's whole life.
   */
  protected ListHeaderParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkIcon, android.widget.TextView headerDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.headerDateText = headerDateText;
  }

  @NonNull
  public static ListHeaderParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not yet added to it.
    return ViewDataBinding.<ListHeaderParticipantsBinding>inflateInternal(inflater, R.layout.list_header_participants, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until a caller adds
    // it somewhere.
    return ViewDataBinding.<ListHeaderParticipantsBinding>inflateInternal(inflater, R.layout.list_header_participants, null, false, component);
  }

  /**
   * The view must come from list_header_participants, because the layout id passed below decides
   * which binding comes back and the cast relies on that.
   */
  public static ListHeaderParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeaderParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListHeaderParticipantsBinding)bind(component, view, R.layout.list_header_participants);
  }
}
