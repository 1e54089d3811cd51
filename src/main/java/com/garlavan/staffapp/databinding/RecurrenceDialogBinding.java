/*
 * Holds typed references to the five views with ids in recurrence_dialog: a LinearLayout, two
 * RadioButtons, a TextView and a ListView. Static inflate and bind factories build the binding or
 * attach it to an existing view. Those without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call ViewDataBinding with
 * this layout's id.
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
 * Binding for R.layout.recurrence_dialog: one field per view with an id, set once in the constructor.
 */
public abstract class RecurrenceDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout endDateView;

  @NonNull
  public final android.widget.RadioButton endEventDateCheck;

  @NonNull
  public final android.widget.TextView endEventDateTxt;

  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final android.widget.RadioButton noEndCheck;

  /**
   * Views must arrive in field order; each is stored once and never reassigned.
   */
  protected RecurrenceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout endDateView, android.widget.RadioButton endEventDateCheck, android.widget.TextView endEventDateTxt, android.widget.ListView listView, android.widget.RadioButton noEndCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateView = endDateView;
    this.endEventDateCheck = endEventDateCheck;
    this.endEventDateTxt = endEventDateTxt;
    this.listView = listView;
    this.noEndCheck = noEndCheck;
  }

  @NonNull
  public static RecurrenceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecurrenceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is attached to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<RecurrenceDialogBinding>inflateInternal(inflater, R.layout.recurrence_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecurrenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecurrenceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view comes back detached, ready to be handed to whatever shows it.
    return ViewDataBinding.<RecurrenceDialogBinding>inflateInternal(inflater, R.layout.recurrence_dialog, null, false, component);
  }

  public static RecurrenceDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from recurrence_dialog instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecurrenceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result; the layout id picks the binding class.
    return (RecurrenceDialogBinding)bind(component, view, R.layout.recurrence_dialog);
  }
}
