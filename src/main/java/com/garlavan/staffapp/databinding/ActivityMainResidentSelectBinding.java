/*
 * Base binding type for the resident selection layout. It exposes a RecyclerView, an empty-state
 * TextView and the included toolbar binding. The static inflate and bind overloads resolve to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_main_resident_select, supplying
 * the default binding component when none is given.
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
 * Binding for R.layout.activity_main_resident_select: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityMainResidentSelectBinding extends ViewDataBinding {
  /**
   * Empty-state text, in slot 3 of the lookup array.
   */
  @NonNull
  public final android.widget.TextView emptyView;

  /**
   * List view, in slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView residentsRecyclerView;

  /**
   * Holds the included toolbar's binding object, not a View.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolbar;

  protected ActivityMainResidentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView residentsRecyclerView, com.garlavan.staffapp.databinding.AppToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.residentsRecyclerView = residentsRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The overload with a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainResidentSelectBinding>inflateInternal(inflater, R.layout.activity_main_resident_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainResidentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainResidentSelectBinding>inflateInternal(inflater, R.layout.activity_main_resident_select, null, false, component);
  }

  public static ActivityMainResidentSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main_resident_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainResidentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainResidentSelectBinding)bind(component, view, R.layout.activity_main_resident_select);
  }
}
