/*
 * Gives typed access to the four views of the fragment_main_messages layout: a floating action
 * button, an empty-state TextView, a RecyclerView and the SwipeRefreshLayout around it. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_main_messages.
 * Both bind overloads reach the base class bind with the same id. The base class returns the
 * object whose protected constructor fills the four final fields. The overloads without a
 * component first take DataBindingUtil's default.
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
 * Binding for R.layout.fragment_main_messages: one field per view with an id, set once in the constructor.
 */
public abstract class FragmentMainMessagesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton createMessageBtn;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters are in name order, so a subclass must line its views up in this sequence and not in
   * layout order.
   */
  protected FragmentMainMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton createMessageBtn, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createMessageBtn = createMessageBtn;
    this.emptyView = emptyView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attachment choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Typically called with the fragment's container and false, so the fragment host attaches the
    // view itself; true would add it to root here.
    return ViewDataBinding.<FragmentMainMessagesBinding>inflateInternal(inflater, R.layout.fragment_main_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the result stands alone without parent layout params.
    return ViewDataBinding.<FragmentMainMessagesBinding>inflateInternal(inflater, R.layout.fragment_main_messages, null, false, component);
  }

  public static FragmentMainMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from fragment_main_messages; the layout id selects the binding type
    // before the cast.
    return (FragmentMainMessagesBinding)bind(component, view, R.layout.fragment_main_messages);
  }
}
