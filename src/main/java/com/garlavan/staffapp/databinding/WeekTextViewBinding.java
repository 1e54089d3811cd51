/*
 * Gives callers a typed handle on the week text view layout, whose single bound view is txtView.
 * Overloads without a component argument supply DataBindingUtil's default one and forward to
 * deprecated counterparts. Those inflate R.layout.week_text_view through inflateInternal or wrap
 * an already inflated view through bind, then cast the result to this type.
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
 * Binding for R.layout.week_text_view: one field per view with an id, set once in the constructor.
 */
public abstract class WeekTextViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtView;

  protected WeekTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView txtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtView = txtView;
  }

  /**
   * With attachToRoot true the inflated view joins root; with false, root only lends layout
   * parameters. The binding is returned either way.
   */
  @NonNull
  public static WeekTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekTextViewBinding>inflateInternal(inflater, R.layout.week_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static WeekTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller must place the root view.
   */
  @NonNull
  @Deprecated
  public static WeekTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeekTextViewBinding>inflateInternal(inflater, R.layout.week_text_view, null, false, component);
  }

  public static WeekTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekTextViewBinding)bind(component, view, R.layout.week_text_view);
  }
}
