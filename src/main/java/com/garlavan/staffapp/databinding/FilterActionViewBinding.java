/*
 * Wraps the filter_action_view layout in a typed object whose only field, cartBadge, is the
 * TextView found under R.id.cart_badge. Every inflate variant passes R.layout.filter_action_view
 * to ViewDataBinding.inflateInternal. Both bind variants pass the same id to the base class bind.
 * The variants without a component argument use DataBindingUtil's default one.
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
 * Binding for R.layout.filter_action_view: one field per view with an id, set once in the constructor.
 */
public abstract class FilterActionViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cartBadge;

  /**
   * Subclasses supply the badge view. Being final, the reference never changes after construction.
   */
  protected FilterActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cartBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBadge = cartBadge;
  }

  @NonNull
  public static FilterActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that adds the default component and keeps the caller's parent and attachment
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds whichever binding it maps to
    // filter_action_view.
    return ViewDataBinding.<FilterActionViewBinding>inflateInternal(inflater, R.layout.filter_action_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: root is null and nothing is attached.
    return ViewDataBinding.<FilterActionViewBinding>inflateInternal(inflater, R.layout.filter_action_view, null, false, component);
  }

  public static FilterActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterActionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from filter_action_view; the layout id steers the base class to the
    // matching binding.
    return (FilterActionViewBinding)bind(component, view, R.layout.filter_action_view);
  }
}
