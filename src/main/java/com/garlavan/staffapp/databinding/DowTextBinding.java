/*
 * Gives typed access to the views of the dow_text layout, either by inflating that layout or by
 * wrapping a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dow_text. Both bind overloads end in the base
 * class bind with the same id. The object that comes back has colorBg and messageTV filled through
 * the protected constructor.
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
 * Binding for R.layout.dow_text: one field per view with an id, set once in the constructor.
 */
public abstract class DowTextBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View colorBg;

  @NonNull
  public final android.widget.TextView messageTV;

  /**
   * Subclasses pass in the views they found. The fields are final, so these references stay fixed
   * for the life of the binding.
   */
  protected DowTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View colorBg, android.widget.TextView messageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBg = colorBg;
    this.messageTV = messageTV;
  }

  @NonNull
  public static DowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have no component of their own
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DowTextBinding>inflateInternal(inflater, R.layout.dow_text, root, attachToRoot, component);
  }

  @NonNull
  public static DowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null parent and false, so the new root is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DowTextBinding>inflateInternal(inflater, R.layout.dow_text, null, false, component);
  }

  public static DowTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DowTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dow_text layout; the layout id tells the base class which
    // binding to produce for it.
    return (DowTextBinding)bind(component, view, R.layout.dow_text);
  }
}
