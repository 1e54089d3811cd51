/*
 * Holds typed references to the residents list layout: a toolbar with a title and a right button,
 * a search bar that contains a custom search view and an included filter binding, a select-all
 * button, the items RecyclerView and an empty-state text. The concrete subclass fills every field
 * once through the protected constructor. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_residents_list, and the bind overloads go
 * through ViewDataBinding.bind.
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
 * Binding for R.layout.activity_residents_list: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityResidentsListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnSelectAll;

  @NonNull
  public final android.widget.TextView emptyView;

  /**
   * This is the binding of the included filter_action_view layout rather than a view, so the
   * filter's own views are reached through it.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.FilterActionViewBinding icFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  /**
   * This is a TextView here, unlike the ImageView field of the same name in the message screen
   * binding.
   */
  @NonNull
  public final android.widget.TextView rightButton;

  /**
   * This container also holds the filter include, which is why it is tagged for mapping.
   */
  @NonNull
  public final android.widget.LinearLayout searchBar;

  @NonNull
  public final com.garlavan.staffapp.view.custom.CustomSearchView searchTxt;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Only subclasses call this. The base class receives the component, root and local field count,
   * and then each of the nine references is stored unchanged.
   */
  protected ActivityResidentsListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView btnSelectAll, android.widget.TextView emptyView, com.garlavan.staffapp.databinding.FilterActionViewBinding icFilter, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, android.widget.TextView rightButton, android.widget.LinearLayout searchBar, com.garlavan.staffapp.view.custom.CustomSearchView searchTxt, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectAll = btnSelectAll;
    this.emptyView = emptyView;
    this.icFilter = icFilter;
    this.itemsRecyclerView = itemsRecyclerView;
    this.rightButton = rightButton;
    this.searchBar = searchBar;
    this.searchTxt = searchTxt;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityResidentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityResidentsListBinding>inflateInternal(inflater, R.layout.activity_residents_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so nothing attaches the result.
    return ViewDataBinding.<ActivityResidentsListBinding>inflateInternal(inflater, R.layout.activity_residents_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_residents_list layout.
   */
  public static ActivityResidentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class chooses the binding by layout id, and the result is then cast.
    return (ActivityResidentsListBinding)bind(component, view, R.layout.activity_residents_list);
  }
}
