/*
 * Gives callers a typed handle on the resident item layout's six views: a check box, an image view
 * and four text views. Each overload that takes no component supplies DataBindingUtil's default
 * one and forwards to its deprecated twin. The twin either inflates R.layout.resident_item_view
 * through inflateInternal or attaches to an already inflated view through bind, then casts the
 * result to this type.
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
 * Binding for R.layout.resident_item_view: one field per view with an id, set once in the constructor.
 */
public abstract class ResidentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkIcon;

  @NonNull
  public final android.widget.TextView codeStatus;

  @NonNull
  public final android.widget.TextView descriptionTxt;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView responsibilityTxt;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must match that order
   * when it picks views out of its bindings array by slot.
   */
  protected ResidentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkIcon, android.widget.TextView codeStatus, android.widget.TextView descriptionTxt, android.widget.ImageView icon, android.widget.TextView name, android.widget.TextView responsibilityTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.codeStatus = codeStatus;
    this.descriptionTxt = descriptionTxt;
    this.icon = icon;
    this.name = name;
    this.responsibilityTxt = responsibilityTxt;
  }

  @NonNull
  public static ResidentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still lends its layout parameters to the inflated view without
   * becoming its parent.
   */
  @NonNull
  @Deprecated
  public static ResidentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResidentItemViewBinding>inflateInternal(inflater, R.layout.resident_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ResidentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResidentItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResidentItemViewBinding>inflateInternal(inflater, R.layout.resident_item_view, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated resident_item_view layout, because the result is
   * cast to this type.
   */
  public static ResidentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResidentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResidentItemViewBinding)bind(component, view, R.layout.resident_item_view);
  }
}
