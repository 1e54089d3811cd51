/*
 * Provides the title and count TextViews of the attendance_tab layout as final fields, along with
 * static factories that inflate the layout or bind an existing root. Short overloads fill in
 * DataBindingUtil.getDefaultComponent() and pass through to the deprecated overloads, which call
 * ViewDataBinding with R.layout.attendance_tab.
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
 * Binding for R.layout.attendance_tab: one field per view with an id, set once in the constructor.
 */
public abstract class AttendanceTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countTxt;

  @NonNull
  public final android.widget.TextView titleTxt;

  /**
   * countTxt comes before titleTxt because parameters are alphabetical. Both are TextViews, so a
   * swapped call would still compile.
   */
  protected AttendanceTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView countTxt, android.widget.TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTxt = countTxt;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tab view to root. With false, root only lends its layout
    // parameters and attaching is left to the caller.
    return ViewDataBinding.<AttendanceTabBinding>inflateInternal(inflater, R.layout.attendance_tab, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttendanceTabBinding>inflateInternal(inflater, R.layout.attendance_tab, null, false, component);
  }

  public static AttendanceTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an attendance_tab layout; the cast relies on it.
    return (AttendanceTabBinding)bind(component, view, R.layout.attendance_tab);
  }
}
