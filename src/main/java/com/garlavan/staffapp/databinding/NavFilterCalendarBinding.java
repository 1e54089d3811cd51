/*
 * Holds typed references to the four views with ids in nav_filter_calendar: a list, a close icon,
 * a save button and a select-all checkbox. It offers the same inflate and bind factories as the
 * other bindings in this package. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call ViewDataBinding with
 * the layout id.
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
 * Binding for R.layout.nav_filter_calendar: one field per view with an id, set once in the constructor.
 */
public abstract class NavFilterCalendarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ExpandableListView filtersList;

  @NonNull
  public final android.widget.ImageView icClose;

  @NonNull
  public final android.widget.Button saveFilterBtn;

  @NonNull
  public final android.widget.CheckBox selectAllCheck;

  /**
   * Views arrive in field order; the subclass maps its array slots onto this order, so any
   * reordering here must be matched there.
   */
  protected NavFilterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ExpandableListView filtersList, android.widget.ImageView icClose, android.widget.Button saveFilterBtn, android.widget.CheckBox selectAllCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersList = filtersList;
    this.icClose = icClose;
    this.saveFilterBtn = saveFilterBtn;
    this.selectAllCheck = selectAllCheck;
  }

  @NonNull
  public static NavFilterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavFilterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<NavFilterCalendarBinding>inflateInternal(inflater, R.layout.nav_filter_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static NavFilterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavFilterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<NavFilterCalendarBinding>inflateInternal(inflater, R.layout.nav_filter_calendar, null, false, component);
  }

  public static NavFilterCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavFilterCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result; the id passed picks which binding class is built.
    return (NavFilterCalendarBinding)bind(component, view, R.layout.nav_filter_calendar);
  }
}
