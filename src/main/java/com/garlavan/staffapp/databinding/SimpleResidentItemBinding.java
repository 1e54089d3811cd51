/*
 * Gives callers a typed handle on the simple resident item layout: an image view and two text
 * views. The overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated counterparts. Those inflate R.layout.simple_resident_item or bind an existing
 * view and cast the result, so every path ends in the same inflateInternal or bind call of
 * ViewDataBinding.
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
 * Binding for R.layout.simple_resident_item: one field per view with an id, set once in the constructor.
 */
public abstract class SimpleResidentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionTxt;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Takes its views in alphabetical field order, descriptionTxt then icon then name, whatever
   * their place in the layout.
   */
  protected SimpleResidentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionTxt, android.widget.ImageView icon, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static SimpleResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleResidentItemBinding>inflateInternal(inflater, R.layout.simple_resident_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleResidentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static SimpleResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimpleResidentItemBinding>inflateInternal(inflater, R.layout.simple_resident_item, null, false, component);
  }

  public static SimpleResidentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleResidentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleResidentItemBinding)bind(component, view, R.layout.simple_resident_item);
  }
}
