/*
 * Holds typed references for the resident selection screen: a DrawerLayout root and the binding of
 * an included layout that contains the rest of the content. The concrete subclass stores both
 * through the protected constructor. The inflate overloads call ViewDataBinding.inflateInternal
 * with R.layout.activity_resident_select, and the bind overloads call ViewDataBinding.bind with
 * the same id, so either path yields this type.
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
 * Binding for R.layout.activity_resident_select: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityResidentSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * This is a binding object for the included layout rather than a view, so the inner views are
   * reached through its fields.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ActivityMainResidentSelectBinding residentsMainView;

  /**
   * Only subclasses call this. The base class receives the component, root and local field count,
   * and then both fields are set unchanged.
   */
  protected ActivityResidentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.garlavan.staffapp.databinding.ActivityMainResidentSelectBinding residentsMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.residentsMainView = residentsMainView;
  }

  @NonNull
  public static ActivityResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated views; in all cases it
    // supplies their layout parameters.
    return ViewDataBinding.<ActivityResidentSelectBinding>inflateInternal(inflater, R.layout.activity_resident_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityResidentSelectBinding>inflateInternal(inflater, R.layout.activity_resident_select, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_resident_select layout.
   */
  public static ActivityResidentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class selects the binding by layout id, and the result is then cast to this type.
    return (ActivityResidentSelectBinding)bind(component, view, R.layout.activity_resident_select);
  }
}
