/*
 * Exposes the activity_forgot_password_sent layout, whose only field is an included transparent
 * toolbar binding. Its static factories inflate the layout or wrap an existing view through
 * ViewDataBinding with R.layout.activity_forgot_password_sent, and the mapper returns the concrete
 * subclass.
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
 * Binding for R.layout.activity_forgot_password_sent: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityForgotPasswordSentBinding extends ViewDataBinding {
  /**
   * A binding for the toolbar_transparent include, not a view; the toolbar's views are reached
   * through its fields.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ToolbarTransparentBinding toolBar;

  /**
   * Subclasses pass the included binding taken from slot 1 of the mapBindings array.
   */
  protected ActivityForgotPasswordSentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garlavan.staffapp.databinding.ToolbarTransparentBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordSentBinding>inflateInternal(inflater, R.layout.activity_forgot_password_sent, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot().
   */
  @NonNull
  public static ActivityForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordSentBinding>inflateInternal(inflater, R.layout.activity_forgot_password_sent, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityForgotPasswordSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building this class's subclass for this layout id.
    return (ActivityForgotPasswordSentBinding)bind(component, view, R.layout.activity_forgot_password_sent);
  }
}
