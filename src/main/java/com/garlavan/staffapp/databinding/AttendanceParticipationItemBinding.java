/*
 * Exposes the participation and notes TextViews of attendance_participation_item as final fields
 * and supplies inflate and bind factories for the layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms give
 * R.layout.attendance_participation_item to ViewDataBinding to inflate or bind.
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
 * Binding for R.layout.attendance_participation_item: one field per view with an id, set once in the constructor.
 */
public abstract class AttendanceParticipationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtNotes;

  @NonNull
  public final android.widget.TextView txtParticipation;

  /**
   * Parameters come alphabetically, txtNotes before txtParticipation. Both are TextViews, so
   * passing them in the wrong order would compile but show each text in the other view.
   */
  protected AttendanceParticipationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView txtNotes, android.widget.TextView txtParticipation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNotes = txtNotes;
    this.txtParticipation = txtParticipation;
  }

  @NonNull
  public static AttendanceParticipationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceParticipationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceParticipationItemBinding>inflateInternal(inflater, R.layout.attendance_participation_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceParticipationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceParticipationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item is inflated detached and without container layout
    // parameters, and the caller must add it to a parent.
    return ViewDataBinding.<AttendanceParticipationItemBinding>inflateInternal(inflater, R.layout.attendance_participation_item, null, false, component);
  }

  public static AttendanceParticipationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceParticipationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of this layout; the cast assumes that
    // layout.
    return (AttendanceParticipationItemBinding)bind(component, view, R.layout.attendance_participation_item);
  }
}
