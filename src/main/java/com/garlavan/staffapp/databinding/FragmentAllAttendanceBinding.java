/*
 * Holds direct references to the views of the fragment_all_attendance layout and one bindable
 * AllAttendanceViewModel, and offers static factories that inflate or bind that layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding's bind, always with R.layout.fragment_all_attendance. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 * FragmentAllAttendanceBindingImpl supplies the view instances through the constructor and
 * implements setEventViewModel, which stores into mEventViewModel and schedules a rebind.
 * getEventViewModel only reads that field back.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.fragments.attendance.AllAttendanceViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentAllAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout attendeesText;

  @NonNull
  public final MaterialButton btnAbsent;

  @NonNull
  public final MaterialButton btnPresent;

  @NonNull
  public final MaterialTextView btnSelectAll;

  @NonNull
  public final RadioButton bulkAttendanceBtn;

  @NonNull
  public final ConstraintLayout bulkAttendanceView;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final MaterialTextView headerDateText;

  @NonNull
  public final TextView headerNameText;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final RelativeLayout itemsView;

  @NonNull
  public final RadioButton residentAttendanceBtn;

  @NonNull
  public final ConstraintLayout toggleAttendanceView;

  /**
   * Written only by the subclass's setEventViewModel and null until then. Its eventTitle feeds
   * headerNameText and its eventTime feeds headerDateText.
   */
  @Bindable
  protected AllAttendanceViewModel mEventViewModel;

  /**
   * Arguments are assigned by position, so each view must arrive in the parameter of its own
   * field. Neighbours share types (two MaterialButtons, two RadioButtons, two ConstraintLayouts),
   * so a swapped pair still compiles but wires the wrong view. _localFieldCount is the number of
   * observable fields the subclass tracks, and FragmentAllAttendanceBindingImpl passes 2.
   */
  protected FragmentAllAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout attendeesText, MaterialButton btnAbsent, MaterialButton btnPresent,
      MaterialTextView btnSelectAll, RadioButton bulkAttendanceBtn,
      ConstraintLayout bulkAttendanceView, TextView emptyTxt, LinearLayout emptyView,
      MaterialTextView headerDateText, TextView headerNameText, ImageView icEmpty,
      RecyclerView itemsRecyclerView, RelativeLayout itemsView, RadioButton residentAttendanceBtn,
      ConstraintLayout toggleAttendanceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeesText = attendeesText;
    this.btnAbsent = btnAbsent;
    this.btnPresent = btnPresent;
    this.btnSelectAll = btnSelectAll;
    this.bulkAttendanceBtn = bulkAttendanceBtn;
    this.bulkAttendanceView = bulkAttendanceView;
    this.emptyTxt = emptyTxt;
    this.emptyView = emptyView;
    this.headerDateText = headerDateText;
    this.headerNameText = headerNameText;
    this.icEmpty = icEmpty;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemsView = itemsView;
    this.residentAttendanceBtn = residentAttendanceBtn;
    this.toggleAttendanceView = toggleAttendanceView;
  }

  /**
   * FragmentAllAttendanceBindingImpl implements this. Null is accepted and leaves both header
   * texts set to null on the next bind.
   */
  public abstract void setEventViewModel(@Nullable AllAttendanceViewModel eventViewModel);

  @Nullable
  public AllAttendanceViewModel getEventViewModel() {
    return mEventViewModel;
  }

  @NonNull
  public static FragmentAllAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllAttendanceBinding>inflateInternal(inflater, R.layout.fragment_all_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllAttendanceBinding>inflateInternal(inflater, R.layout.fragment_all_attendance, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_all_attendance instead of inflating a new one.
   */
  public static FragmentAllAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_all_attendance.
    return (FragmentAllAttendanceBinding)bind(component, view, R.layout.fragment_all_attendance);
  }
}
