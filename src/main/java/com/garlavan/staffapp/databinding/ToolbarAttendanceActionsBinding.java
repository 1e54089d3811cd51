/*
 * Gives callers a typed handle on the attendance toolbar actions layout: an image view rightArrow
 * and a text view rightButton. Overloads that omit the component use DataBindingUtil's default one
 * and forward to their deprecated twins. The twins inflate R.layout.toolbar_attendance_actions via
 * inflateInternal or wrap an inflated view via bind, then cast the result to this type.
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
 * Binding for R.layout.toolbar_attendance_actions: one field per view with an id, set once in the constructor.
 */
public abstract class ToolbarAttendanceActionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView rightArrow;

  @NonNull
  public final android.widget.TextView rightButton;

  /**
   * Views arrive in alphabetical field order, rightArrow before rightButton, and the subclass
   * follows this order when it picks them from slots.
   */
  protected ToolbarAttendanceActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView rightArrow, android.widget.TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightArrow = rightArrow;
    this.rightButton = rightButton;
  }

  @NonNull
  public static ToolbarAttendanceActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent of the inflated view or only supplies its
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ToolbarAttendanceActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarAttendanceActionsBinding>inflateInternal(inflater, R.layout.toolbar_attendance_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarAttendanceActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation: no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ToolbarAttendanceActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarAttendanceActionsBinding>inflateInternal(inflater, R.layout.toolbar_attendance_actions, null, false, component);
  }

  public static ToolbarAttendanceActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarAttendanceActionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarAttendanceActionsBinding)bind(component, view, R.layout.toolbar_attendance_actions);
  }
}
