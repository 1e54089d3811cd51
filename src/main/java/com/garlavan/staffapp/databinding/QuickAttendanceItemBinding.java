/*
 * Holds typed references to the seven views with ids in quick_attendance_item: three ImageViews, a
 * CheckBox, two TextViews and a plain View. It offers static inflate and bind factories. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which
 * call ViewDataBinding with this layout's id, and the constructor stores each view once in a final
 * field.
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
 * Binding for R.layout.quick_attendance_item: one field per view with an id, set once in the constructor.
 */
public abstract class QuickAttendanceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnAbsent;

  @NonNull
  public final android.widget.ImageView btnPresent;

  @NonNull
  public final android.widget.CheckBox checkIcon;

  @NonNull
  public final android.widget.TextView descriptionTxt;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final android.view.View selectedView;

  /**
   * Parameters follow field order; the subclass lines its slots up to this order, so any change
   * must be made in both places.
   */
  protected QuickAttendanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnAbsent, android.widget.ImageView btnPresent, android.widget.CheckBox checkIcon, android.widget.TextView descriptionTxt, android.widget.ImageView icon, android.widget.TextView name, android.view.View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbsent = btnAbsent;
    this.btnPresent = btnPresent;
    this.checkIcon = checkIcon;
    this.descriptionTxt = descriptionTxt;
    this.icon = icon;
    this.name = name;
    this.selectedView = selectedView;
  }

  @NonNull
  public static QuickAttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with false gives the item layout parameters without attaching it; passing
    // true adds it to root.
    return ViewDataBinding.<QuickAttendanceItemBinding>inflateInternal(inflater, R.layout.quick_attendance_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the item comes back detached and has no parent layout parameters.
    return ViewDataBinding.<QuickAttendanceItemBinding>inflateInternal(inflater, R.layout.quick_attendance_item, null, false, component);
  }

  public static QuickAttendanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickAttendanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result; the layout id chooses which binding class is built.
    return (QuickAttendanceItemBinding)bind(component, view, R.layout.quick_attendance_item);
  }
}
