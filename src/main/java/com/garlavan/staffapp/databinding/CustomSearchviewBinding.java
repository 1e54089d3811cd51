/*
 * Gives typed access to the custom_searchview layout, whose one bound view is the searchTxt text
 * box. The inflate and bind overloads all pass the custom_searchview layout id to ViewDataBinding.
 * They supply DataBindingUtil's default component when none is given and return the concrete
 * binding.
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
 * Binding for R.layout.custom_searchview: one field per view with an id, set once in the constructor.
 */
public abstract class CustomSearchviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText searchTxt;

  /**
   * searchTxt is set once here and cannot be replaced later.
   */
  protected CustomSearchviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchTxt = searchTxt;
  }

  @NonNull
  public static CustomSearchviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSearchviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CustomSearchviewBinding>inflateInternal(inflater, R.layout.custom_searchview, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSearchviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no parent layout parameters.
    return ViewDataBinding.<CustomSearchviewBinding>inflateInternal(inflater, R.layout.custom_searchview, null, false, component);
  }

  public static CustomSearchviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSearchviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a custom_searchview layout.
    return (CustomSearchviewBinding)bind(component, view, R.layout.custom_searchview);
  }
}
