/*
 * Serves the chip_view layout, whose binding has no view fields; the root is the only view and is
 * reached through getRoot(). Static inflate and bind overloads use either
 * DataBindingUtil.getDefaultComponent() or an explicit component. The deprecated forms pass
 * R.layout.chip_view to ViewDataBinding.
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
 * Binding for R.layout.chip_view: one field per view with an id, set once in the constructor.
 */
public abstract class ChipViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout gives no child view an id.
   */
  protected ChipViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipViewBinding>inflateInternal(inflater, R.layout.chip_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached chip with no parent layout parameters, so the caller must attach it.
    return ViewDataBinding.<ChipViewBinding>inflateInternal(inflater, R.layout.chip_view, null, false, component);
  }

  public static ChipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a chip_view layout.
    return (ChipViewBinding)bind(component, view, R.layout.chip_view);
  }
}
