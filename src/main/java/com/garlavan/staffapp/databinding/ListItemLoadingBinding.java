/*
 * Binding for the loading list item layout, which exposes no child views, only the root and the
 * factories that make it. The inflate overloads without a component argument pass
 * DataBindingUtil's default component along to ViewDataBinding.inflateInternal with
 * R.layout.list_item_loading. The bind overloads do the same through ViewDataBinding.bind,
 * returning whatever binding the library maps to that layout id.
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
 * Binding for R.layout.list_item_loading: one field per view with an id, set once in the constructor.
 */
public abstract class ListItemLoadingBinding extends ViewDataBinding {
  /**
   * No view arguments because the layout has no id'd views for the subclass to supply.
   */
  protected ListItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent gives layout parameters only and the root is returned
    // detached.
    return ViewDataBinding.<ListItemLoadingBinding>inflateInternal(inflater, R.layout.list_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root lacks container layout parameters until it is added.
    return ViewDataBinding.<ListItemLoadingBinding>inflateInternal(inflater, R.layout.list_item_loading, null, false, component);
  }

  /**
   * The view must be inflated from list_item_loading for the cast below to hold.
   */
  public static ListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLoadingBinding)bind(component, view, R.layout.list_item_loading);
  }
}
