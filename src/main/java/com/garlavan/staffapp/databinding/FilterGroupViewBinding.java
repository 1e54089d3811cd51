/*
 * Gives typed access to the three views of the filter_group_view layout: two ImageViews, checkItem
 * and icExpand, and the TextView name. Inflating or binding always names
 * R.layout.filter_group_view. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through the base class bind. The base class returns the object whose constructor fills the three
 * final fields.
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
 * Binding for R.layout.filter_group_view: one field per view with an id, set once in the constructor.
 */
public abstract class FilterGroupViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkItem;

  @NonNull
  public final android.widget.ImageView icExpand;

  @NonNull
  public final android.widget.TextView name;

  /**
   * The parameters come in name order, not in the order the views appear in the layout, so a
   * subclass must pass them in this order.
   */
  protected FilterGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkItem, android.widget.ImageView icExpand, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItem = checkItem;
    this.icExpand = icExpand;
    this.name = name;
  }

  @NonNull
  public static FilterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attachment
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null because the inflated layout is added to it.
    return ViewDataBinding.<FilterGroupViewBinding>inflateInternal(inflater, R.layout.filter_group_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result has no parent and no layout params from one.
    return ViewDataBinding.<FilterGroupViewBinding>inflateInternal(inflater, R.layout.filter_group_view, null, false, component);
  }

  public static FilterGroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a filter_group_view layout; the layout id selects the binding
    // class the base class creates.
    return (FilterGroupViewBinding)bind(component, view, R.layout.filter_group_view);
  }
}
