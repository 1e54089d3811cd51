/*
 * Binding for the blank list item layout, which exposes no child views. It carries only the root
 * and the inflate and bind factories. Overloads without a component argument pass
 * DataBindingUtil's default component on. Each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.list_item_blank, so the object returned is whatever binding
 * the library builds for that layout id.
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
 * Binding for R.layout.list_item_blank: one field per view with an id, set once in the constructor.
 */
public abstract class ListItemBlankBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no id'd views for a subclass to hand over.
   */
  protected ListItemBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is left
    // detached.
    return ViewDataBinding.<ListItemBlankBinding>inflateInternal(inflater, R.layout.list_item_blank, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<ListItemBlankBinding>inflateInternal(inflater, R.layout.list_item_blank, null, false, component);
  }

  /**
   * Works only on a view inflated from list_item_blank, because the cast below relies on the
   * layout id picking this binding.
   */
  public static ListItemBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBlankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBlankBinding)bind(component, view, R.layout.list_item_blank);
  }
}
