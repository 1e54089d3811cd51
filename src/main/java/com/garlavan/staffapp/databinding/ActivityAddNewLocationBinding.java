/*
 * Exposes the views of the activity_add_new_location layout, two text-input pairs and an included
 * toolbar, as typed public fields. Its static factories either inflate the layout or wrap a view
 * already inflated from it, and all of them go through ViewDataBinding with
 * R.layout.activity_add_new_location so the mapper returns the concrete subclass.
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
 * Binding for R.layout.activity_add_new_location: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityAddNewLocationBinding extends ViewDataBinding {
  /**
   * Each edit text has a matching TextInputLayout field; the pairs are separate views and are set
   * independently by the constructor.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText abbreviationET;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout abbreviationView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameET;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameView;

  /**
   * This is a binding object for an included layout, not a view, so the toolbar's children are
   * reached through its own fields.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolBar;

  /**
   * Only subclasses call this, passing views cast from the mapBindings array; _localFieldCount
   * sets how many observable slots ViewDataBinding keeps.
   */
  protected ActivityAddNewLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText abbreviationET, com.google.android.material.textfield.TextInputLayout abbreviationView, com.google.android.material.textfield.TextInputEditText nameET, com.google.android.material.textfield.TextInputLayout nameView, com.garlavan.staffapp.databinding.AppToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbreviationET = abbreviationET;
    this.abbreviationView = abbreviationView;
    this.nameET = nameET;
    this.nameView = nameView;
    this.toolBar = toolBar;
  }

  /**
   * Delegates with DataBindingUtil's default component, which stays null unless the app set one.
   */
  @NonNull
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the library so the returned object is the subclass found for this layout id;
   * with attachToRoot true the new tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewLocationBinding>inflateInternal(inflater, R.layout.activity_add_new_location, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout params from the XML root are not applied against a container and
   * the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewLocationBinding>inflateInternal(inflater, R.layout.activity_add_new_location, null, false, component);
  }

  /**
   * Binds to an existing view tree rather than inflating, so the view must come from this layout.
   */
  public static ActivityAddNewLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the mapper builds this class's subclass for this layout id.
    return (ActivityAddNewLocationBinding)bind(component, view, R.layout.activity_add_new_location);
  }
}
