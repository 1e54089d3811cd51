/*
 * Gives typed access to a dow_item_view layout: an icon, a name text view, a txtPercentage text
 * view and the btnMinus and btnPlus text views. All inflate and bind overloads route through
 * ViewDataBinding with the dow_item_view layout id, using DataBindingUtil's default component when
 * none is passed. They return the concrete binding, whose constructor sets the five fields once.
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
 * Binding for R.layout.dow_item_view: one field per view with an id, set once in the constructor.
 */
public abstract class DowItemViewBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the layout may place any TextView subclass here.
   */
  @NonNull
  public final android.widget.TextView btnMinus;

  @NonNull
  public final android.widget.TextView btnPlus;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView txtPercentage;

  /**
   * Fields arrive in alphabetical order; the concrete binding maps each one to its slot.
   */
  protected DowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnMinus, android.widget.TextView btnPlus, android.widget.ImageView icon, android.widget.TextView name, android.widget.TextView txtPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.icon = icon;
    this.name = name;
    this.txtPercentage = txtPercentage;
  }

  @NonNull
  public static DowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DowItemViewBinding>inflateInternal(inflater, R.layout.dow_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no parent layout parameters.
    return ViewDataBinding.<DowItemViewBinding>inflateInternal(inflater, R.layout.dow_item_view, null, false, component);
  }

  public static DowItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DowItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dow_item_view layout.
    return (DowItemViewBinding)bind(component, view, R.layout.dow_item_view);
  }
}
