/*
 * Gives typed access to a department_item_view layout: a check box, an image view and a text view.
 * All inflate and bind overloads end in ViewDataBinding with the department_item_view layout id,
 * using DataBindingUtil's default component when none is passed. They return the concrete binding,
 * whose constructor sets the three fields once.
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
 * Binding for R.layout.department_item_view: one field per view with an id, set once in the constructor.
 */
public abstract class DepartmentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkIcon;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * _localFieldCount goes straight to ViewDataBinding for its observed-field tracking; the
   * concrete binding passes 0.
   */
  protected DepartmentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkIcon, android.widget.ImageView icon, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static DepartmentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DepartmentItemViewBinding>inflateInternal(inflater, R.layout.department_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DepartmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no parent layout parameters.
    return ViewDataBinding.<DepartmentItemViewBinding>inflateInternal(inflater, R.layout.department_item_view, null, false, component);
  }

  public static DepartmentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepartmentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a department_item_view layout.
    return (DepartmentItemViewBinding)bind(component, view, R.layout.department_item_view);
  }
}
