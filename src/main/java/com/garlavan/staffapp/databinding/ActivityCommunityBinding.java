/*
 * Exposes the views of the community screen's layout (a toolbar with title, arrow and right
 * button, and a swipe-to-refresh list) as typed final fields. It holds no view model: every field
 * is a view to be configured in code. The static inflate and bind methods fetch the default
 * binding component when none is given and pass the activity_community layout to ViewDataBinding,
 * which returns the binding for that layout.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlavan.staffapp.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityCommunityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final LinearLayout toolBarTitleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; every view argument is stored unchanged in
   * its final field.
   */
  protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView communityRecyclerView, ImageView imageViewArrow, MaterialButton rightButton,
      SwipeRefreshLayout swipeRefreshView, LinearLayout toolBarTitleContainer, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityRecyclerView = communityRecyclerView;
    this.imageViewArrow = imageViewArrow;
    this.rightButton = rightButton;
    this.swipeRefreshView = swipeRefreshView;
    this.toolBarTitleContainer = toolBarTitleContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With attachToRoot true the layout is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_community layout; the binding is
   * built over the existing views.
   */
  public static ActivityCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
  }
}
