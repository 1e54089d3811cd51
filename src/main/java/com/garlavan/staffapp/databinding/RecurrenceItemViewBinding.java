/*
 * Gives callers a typed handle on the recurrence item layout, whose one bound view is a check box.
 * Each inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload either inflates
 * R.layout.recurrence_item_view or wraps an existing view, then casts the result to this type.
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
 * Binding for R.layout.recurrence_item_view: one field per view with an id, set once in the constructor.
 */
public abstract class RecurrenceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkItem;

  protected RecurrenceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItem = checkItem;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static RecurrenceItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecurrenceItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecurrenceItemViewBinding>inflateInternal(inflater, R.layout.recurrence_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecurrenceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container.
   */
  @NonNull
  @Deprecated
  public static RecurrenceItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecurrenceItemViewBinding>inflateInternal(inflater, R.layout.recurrence_item_view, null, false, component);
  }

  public static RecurrenceItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecurrenceItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecurrenceItemViewBinding)bind(component, view, R.layout.recurrence_item_view);
  }
}
