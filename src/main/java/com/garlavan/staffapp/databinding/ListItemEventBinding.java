/*
 * Exposes the two icons and three texts of the event list item layout as final fields, so callers
 * set them directly without looking the views up again. The concrete subclass finds the views once
 * and passes them to the constructor. The static inflate and bind overloads route through
 * DataBindingUtil's default component into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.list_item_event.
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
 * Binding for R.layout.list_item_event: one field per view with an id, set once in the constructor.
 */
public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAttendanceIcon;

  @NonNull
  public final android.widget.ImageView ivEventIcon;

  @NonNull
  public final android.widget.TextView tvEventDetail;

  @NonNull
  public final android.widget.TextView tvEventTime;

  @NonNull
  public final android.widget.TextView tvEventTitle;

  /**
   * Parameters are in alphabetical order by field name, not in layout order. The subclass must
   * match each cast slot to the right argument. Swapping the three TextView arguments would still
   * compile but put the wrong view in the field.
   */
  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAttendanceIcon, android.widget.ImageView ivEventIcon, android.widget.TextView tvEventDetail, android.widget.TextView tvEventTime, android.widget.TextView tvEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttendanceIcon = ivAttendanceIcon;
    this.ivEventIcon = ivEventIcon;
    this.tvEventDetail = tvEventDetail;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the returned root stays
    // detached.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no container layout parameters until it is added to a
    // list.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  /**
   * The view must come from list_item_event, because the layout id below determines the binding
   * the cast expects.
   */
  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
