/*
 * Exposes the one identified view of the attendace_expandable_view layout, an ExpandableLayout, as
 * a final field. Static factories either inflate that layout or wrap a view already inflated from
 * it. Every overload without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes one, which hands the layout id to
 * ViewDataBinding.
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
 * Binding for R.layout.attendace_expandable_view: one field per view with an id, set once in the constructor.
 */
public abstract class AttendaceExpandableViewBinding extends ViewDataBinding {
  @NonNull
  public final com.skydoves.expandablelayout.ExpandableLayout expandable;

  /**
   * Subclasses pass the looked-up ExpandableLayout here. It is stored once and never reassigned,
   * so the field stays valid for the binding's lifetime.
   */
  protected AttendaceExpandableViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.skydoves.expandablelayout.ExpandableLayout expandable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandable = expandable;
  }

  @NonNull
  public static AttendaceExpandableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendaceExpandableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it. With true, the view is also added.
    return ViewDataBinding.<AttendaceExpandableViewBinding>inflateInternal(inflater, R.layout.attendace_expandable_view, root, attachToRoot, component);
  }

  @NonNull
  public static AttendaceExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendaceExpandableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttendaceExpandableViewBinding>inflateInternal(inflater, R.layout.attendace_expandable_view, null, false, component);
  }

  public static AttendaceExpandableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendaceExpandableViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an attendace_expandable_view layout.
    return (AttendaceExpandableViewBinding)bind(component, view, R.layout.attendace_expandable_view);
  }
}
