/*
 * Gives typed access to the heading TextView and the ListView of the attendance_dialog layout.
 * Bindings are created either by inflating the layout or by binding an existing root view. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass R.layout.attendance_dialog to ViewDataBinding.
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
 * Binding for R.layout.attendance_dialog: one field per view with an id, set once in the constructor.
 */
public abstract class AttendanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lblHeading;

  @NonNull
  public final android.widget.ListView listView;

  /**
   * Arguments arrive in alphabetical field order, lblHeading then listView, and the subclass must
   * match that order when casting its bindings array.
   */
  protected AttendanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView lblHeading, android.widget.ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblHeading = lblHeading;
    this.listView = listView;
  }

  @NonNull
  public static AttendanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceDialogBinding>inflateInternal(inflater, R.layout.attendance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it.
    return ViewDataBinding.<AttendanceDialogBinding>inflateInternal(inflater, R.layout.attendance_dialog, null, false, component);
  }

  public static AttendanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an attendance_dialog layout.
    return (AttendanceDialogBinding)bind(component, view, R.layout.attendance_dialog);
  }
}
