/*
 * Base binding type for the participants layout. It exposes two LinearLayouts, each paired with an
 * ImageView (fCancel, sCancel), a RecyclerView, an empty-state TextView and the included toolbar
 * binding. The static inflate and bind overloads resolve to ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_main_participants, supplying the default binding component when none
 * is passed. The concrete subclass finds the views and hands them to the protected constructor in
 * parameter order.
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
 * Binding for R.layout.activity_main_participants: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityMainParticipantsBinding extends ViewDataBinding {
  /**
   * TextView for the empty state, in slot 7 of the lookup array.
   */
  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.ImageView fCancel;

  /**
   * The LinearLayout found under R.id.familyView, in slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout familyView;

  /**
   * The list view, in slot 6.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView residentsRecyclerView;

  @NonNull
  public final android.widget.ImageView sCancel;

  /**
   * The LinearLayout found under R.id.staffView, in slot 4.
   */
  @NonNull
  public final android.widget.LinearLayout staffView;

  /**
   * Holds the included toolbar's binding object, not a View.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolbar;

  /**
   * Parameters arrive in alphabetical field order, which is why the subclass passes array slots in
   * the order 7, 3, 2, 6, 5, 4, 1.
   */
  protected ActivityMainParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyView, android.widget.ImageView fCancel, android.widget.LinearLayout familyView, androidx.recyclerview.widget.RecyclerView residentsRecyclerView, android.widget.ImageView sCancel, android.widget.LinearLayout staffView, com.garlavan.staffapp.databinding.AppToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fCancel = fCancel;
    this.familyView = familyView;
    this.residentsRecyclerView = residentsRecyclerView;
    this.sCancel = sCancel;
    this.staffView = staffView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainParticipantsBinding>inflateInternal(inflater, R.layout.activity_main_participants, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainParticipantsBinding>inflateInternal(inflater, R.layout.activity_main_participants, null, false, component);
  }

  public static ActivityMainParticipantsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main_participants.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainParticipantsBinding)bind(component, view, R.layout.activity_main_participants);
  }
}
