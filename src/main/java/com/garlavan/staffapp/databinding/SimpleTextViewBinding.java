/*
 * Gives callers a typed handle on the simple text view layout, whose single bound view is the text
 * view lblAvailable. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to deprecated versions. Those inflate R.layout.simple_text_view through
 * inflateInternal or wrap an existing view through bind, then cast the result to this type.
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
 * Binding for R.layout.simple_text_view: one field per view with an id, set once in the constructor.
 */
public abstract class SimpleTextViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lblAvailable;

  protected SimpleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView lblAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblAvailable = lblAvailable;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root, and the return value is still
   * this binding, not root.
   */
  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleTextViewBinding>inflateInternal(inflater, R.layout.simple_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is detached and has no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimpleTextViewBinding>inflateInternal(inflater, R.layout.simple_text_view, null, false, component);
  }

  public static SimpleTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleTextViewBinding)bind(component, view, R.layout.simple_text_view);
  }
}
