/*
 * Gives typed access to the views of the composer_view layout: two image views (addAttachmentBtn
 * and sendMsgBtn) and the sendMsgTxt text box. Each static inflate or bind overload ends in
 * ViewDataBinding, which inflates or wraps the layout and returns the concrete binding for it. The
 * three view fields are fixed by the constructor and never change afterwards, and overloads
 * without a component argument pass DataBindingUtil's default component.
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
 * Binding for R.layout.composer_view: one field per view with an id, set once in the constructor.
 */
public abstract class ComposerViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAttachmentBtn;

  @NonNull
  public final android.widget.ImageView sendMsgBtn;

  @NonNull
  public final android.widget.EditText sendMsgTxt;

  /**
   * Called by the concrete binding once the views are found; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ComposerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addAttachmentBtn, android.widget.ImageView sendMsgBtn, android.widget.EditText sendMsgTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentBtn = addAttachmentBtn;
    this.sendMsgBtn = sendMsgBtn;
    this.sendMsgTxt = sendMsgTxt;
  }

  @NonNull
  public static ComposerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ComposerViewBinding>inflateInternal(inflater, R.layout.composer_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComposerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ComposerViewBinding>inflateInternal(inflater, R.layout.composer_view, null, false, component);
  }

  public static ComposerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a composer_view layout.
    return (ComposerViewBinding)bind(component, view, R.layout.composer_view);
  }
}
