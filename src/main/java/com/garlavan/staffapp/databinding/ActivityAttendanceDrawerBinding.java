/*
 * Exposes the activity_attendance_drawer layout as two fields: the root drawer and the binding of
 * an included attendance layout. Its static factories inflate the layout or wrap an existing view
 * through ViewDataBinding with R.layout.activity_attendance_drawer, and the mapper returns the
 * concrete subclass.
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
 * Binding for R.layout.activity_attendance_drawer: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityAttendanceDrawerBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view, so the included layout's views and its own
   * bindings are reached through it.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ActivityMainAttendanceBinding attendanceMainView;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * Subclasses pass in the two objects taken from the mapBindings array.
   */
  protected ActivityAttendanceDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garlavan.staffapp.databinding.ActivityMainAttendanceBinding attendanceMainView, androidx.drawerlayout.widget.DrawerLayout drawerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceMainView = attendanceMainView;
    this.drawerLayout = drawerLayout;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityAttendanceDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated drawer is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityAttendanceDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceDrawerBinding>inflateInternal(inflater, R.layout.activity_attendance_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot().
   */
  @NonNull
  public static ActivityAttendanceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceDrawerBinding>inflateInternal(inflater, R.layout.activity_attendance_drawer, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityAttendanceDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds this class's subclass for this layout id.
    return (ActivityAttendanceDrawerBinding)bind(component, view, R.layout.activity_attendance_drawer);
  }
}
