/*
 * Holds typed references to the six identified views of attendance_parent_item: present and absent
 * buttons, a check icon, an icon, a name and a description text. Static inflate and bind factories
 * produce instances. Each short overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload, which passes the layout id to ViewDataBinding. The concrete
 * subclass resolves the views and calls the protected constructor.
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
 * Binding for R.layout.attendance_parent_item: one field per view with an id, set once in the constructor.
 */
public abstract class AttendanceParentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnAbsent;

  @NonNull
  public final android.widget.ImageView btnPresent;

  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final android.widget.TextView descriptionTxt;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * The six views arrive in alphabetical field order, btnAbsent through name, not in layout order.
   * There are four ImageViews and two TextViews, so a subclass that swaps two arguments of the
   * same type would still compile but fill the wrong fields.
   */
  protected AttendanceParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnAbsent, android.widget.ImageView btnPresent, android.widget.ImageView checkIcon, android.widget.TextView descriptionTxt, android.widget.ImageView icon, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbsent = btnAbsent;
    this.btnPresent = btnPresent;
    this.checkIcon = checkIcon;
    this.descriptionTxt = descriptionTxt;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static AttendanceParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the new row; attachToRoot decides
    // whether the row is also added to it.
    return ViewDataBinding.<AttendanceParentItemBinding>inflateInternal(inflater, R.layout.attendance_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttendanceParentItemBinding>inflateInternal(inflater, R.layout.attendance_parent_item, null, false, component);
  }

  public static AttendanceParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from attendance_parent_item; the cast assumes that layout.
    return (AttendanceParentItemBinding)bind(component, view, R.layout.attendance_parent_item);
  }
}
