/*
 * Base binding type for the attendance layout, exposing its tab layout, fragment container and
 * included toolbar binding. The static inflate and bind overloads all funnel into
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_main_attendance, and fill in
 * the default binding component when none is given. The concrete subclass does the view lookup and
 * passes the views to the protected constructor.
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
 * Binding for R.layout.activity_main_attendance: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityMainAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout tabsContainerFragment;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabsLayout;

  /**
   * Holds the binding object of the included toolbar layout, not a View.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolbar;

  protected ActivityMainAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout tabsContainerFragment, com.google.android.material.tabs.TabLayout tabsLayout, com.garlavan.staffapp.databinding.AppToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsContainerFragment = tabsContainerFragment;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  /**
   * Uses the app-wide default binding component. The overloads that take a component are
   * deprecated.
   */
  @NonNull
  public static ActivityMainAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // matching binding subclass.
    return ViewDataBinding.<ActivityMainAttendanceBinding>inflateInternal(inflater, R.layout.activity_main_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as the null and false below show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainAttendanceBinding>inflateInternal(inflater, R.layout.activity_main_attendance, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast relies on the view coming from
   * R.layout.activity_main_attendance.
   */
  public static ActivityMainAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainAttendanceBinding)bind(component, view, R.layout.activity_main_attendance);
  }
}
