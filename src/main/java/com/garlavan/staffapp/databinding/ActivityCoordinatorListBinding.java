/*
 * Holds typed references to the views of the activity_coordinator_list layout: a create-new text
 * view, a RecyclerView, a plain View field d1 and an included toolbar binding. Each reference is a
 * final field, set once by the constructor from views the subclass has already found. The static
 * inflate overloads build the layout fresh, and the bind overloads wrap a view that has already
 * been inflated. The shorter overloads fill in DataBindingUtil's default component and forward to
 * the longer ones, which hand the work to ViewDataBinding.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavan.staffapp.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityCoordinatorListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnCreateNew;

  @NonNull
  public final View d1;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final AppToolbarBinding toolBar;

  /**
   * The base constructor records the component, the root and the number of observed fields. Every
   * view argument must already be resolved from the inflated hierarchy, so none of these fields is
   * ever looked up later.
   */
  protected ActivityCoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnCreateNew, View d1, RecyclerView itemsRecyclerView, AppToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNew = btnCreateNew;
    this.d1 = d1;
    this.itemsRecyclerView = itemsRecyclerView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityCoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, using whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coordinator_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ActivityCoordinatorListBinding>inflateInternal(inflater, R.layout.activity_coordinator_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coordinator_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityCoordinatorListBinding>inflateInternal(inflater, R.layout.activity_coordinator_list, null, false, component);
  }

  public static ActivityCoordinatorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCoordinatorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for activity_coordinator_list, so the
    // view passed in should be the root of that layout.
    return (ActivityCoordinatorListBinding)bind(component, view, R.layout.activity_coordinator_list);
  }
}
