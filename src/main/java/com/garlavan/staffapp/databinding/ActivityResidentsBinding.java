/*
 * Holds typed references for the residents screen: a DrawerLayout root and the binding of the
 * included residents list layout. Both are passed by the concrete subclass into the protected
 * constructor and kept as final fields. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_residents, and the bind overloads reach
 * ViewDataBinding.bind with the same id.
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
 * Binding for R.layout.activity_residents: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityResidentsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * This is the binding of the included activity_residents_list layout, so its toolbar, search bar
   * and list are reached through it.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ActivityResidentsListBinding residentsListView;

  /**
   * Only subclasses call this. Both arguments are stored as given once the base class has been set
   * up.
   */
  protected ActivityResidentsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.garlavan.staffapp.databinding.ActivityResidentsListBinding residentsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.residentsListView = residentsListView;
  }

  @NonNull
  public static ActivityResidentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<ActivityResidentsBinding>inflateInternal(inflater, R.layout.activity_residents, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds getRoot() to its own container.
    return ViewDataBinding.<ActivityResidentsBinding>inflateInternal(inflater, R.layout.activity_residents, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_residents layout.
   */
  public static ActivityResidentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class selects the binding type from the layout id before the cast.
    return (ActivityResidentsBinding)bind(component, view, R.layout.activity_residents);
  }
}
