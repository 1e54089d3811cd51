/*
 * Exposes the views of the activity_add_department layout as typed public fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_add_department, and the
 * mapper picks the concrete subclass that fills the fields.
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
 * Binding for R.layout.activity_add_department: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityAddDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyTxt;

  @NonNull
  public final android.widget.LinearLayout emptyView;

  @NonNull
  public final android.widget.ImageView icEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  @NonNull
  public final com.garlavan.staffapp.view.custom.CustomSearchView searchView;

  /**
   * This is the binding of an included layout rather than a plain view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolBar;

  /**
   * Only subclasses call this; they pull each view out of the array built by mapBindings and pass
   * it here, while _localFieldCount tells ViewDataBinding how many observable field slots to keep.
   */
  protected ActivityAddDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyTxt, android.widget.LinearLayout emptyView, android.widget.ImageView icEmpty, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, com.garlavan.staffapp.view.custom.CustomSearchView searchView, com.garlavan.staffapp.databinding.AppToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTxt = emptyTxt;
    this.emptyView = emptyView;
    this.icEmpty = icEmpty;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchView = searchView;
    this.toolBar = toolBar;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set, so the deprecated
   * overload below does the work.
   */
  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated tree is added to root; a non-null
   * root also supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDepartmentBinding>inflateInternal(inflater, R.layout.activity_add_department, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDepartmentBinding>inflateInternal(inflater, R.layout.activity_add_department, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAddDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper maps this layout id to this class's subclass.
    return (ActivityAddDepartmentBinding)bind(component, view, R.layout.activity_add_department);
  }
}
