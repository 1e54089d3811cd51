/*
 * Holds references to the four views of the fragment_announcements layout, with no bindable
 * variable, and offers static inflate and bind factories for it. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding's bind with
 * R.layout.fragment_announcements. They fill in DataBindingUtil.getDefaultComponent() when no
 * component is given, and FragmentAnnouncementsBindingImpl provides the view instances.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlavan.staffapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentAnnouncementsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addAnnouncementBtn;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views are assigned by position. FragmentAnnouncementsBindingImpl passes 0 for
   * _localFieldCount, since this layout observes nothing.
   */
  protected FragmentAnnouncementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addAnnouncementBtn, TextView emptyTxt, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnnouncementBtn = addAnnouncementBtn;
    this.emptyTxt = emptyTxt;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementsBinding>inflateInternal(inflater, R.layout.fragment_announcements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementsBinding>inflateInternal(inflater, R.layout.fragment_announcements, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_announcements rather than inflating a new one.
   */
  public static FragmentAnnouncementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnnouncementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnnouncementsBinding)bind(component, view, R.layout.fragment_announcements);
  }
}
