/*
 * Holds direct references to the views of the fragment_calendar_detail layout and one bindable
 * CalendarDetailViewModel, and offers static factories that inflate or bind that layout. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding's bind, each with R.layout.fragment_calendar_detail. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass must hand every view
 * to the constructor and implement setEventViewModel. The view fields are final, so those
 * references stay fixed once construction ends.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel;
import com.garlavan.staffapp.view.custom.CustomPieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentCalendarDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton attendanceBtn;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final CustomPieChart dowChart;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RelativeLayout headerV;

  @NonNull
  public final ImageView icCoordinator;

  @NonNull
  public final ImageView icDepartment;

  @NonNull
  public final ImageView icDow;

  @NonNull
  public final ImageView icRepeat;

  @NonNull
  public final ImageView icService;

  @NonNull
  public final ImageView icSignUp;

  @NonNull
  public final ImageView icStartDate;

  @NonNull
  public final ImageView icTags;

  @NonNull
  public final ImageView ivAttendanceIcon;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final TextView lblCoordinator;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDepartment;

  @NonNull
  public final TextView lblDow;

  @NonNull
  public final TextView lblService;

  @NonNull
  public final TextView lblSignUp;

  @NonNull
  public final TextView lblTags;

  @NonNull
  public final LinearLayout llDow;

  /**
   * Typed as ChipGroup, unlike llDow, which is a LinearLayout.
   */
  @NonNull
  public final ChipGroup llTags;

  @NonNull
  public final TextView tvEventDetail;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView txtCoordinator;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtRepeat;

  @NonNull
  public final TextView txtServiceLevels;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Protected, so only a subclass writes it through setEventViewModel. It stays null until then.
   */
  @Bindable
  protected CalendarDetailViewModel mEventViewModel;

  /**
   * Thirty-three views come in the same alphabetical order as the fields and are assigned by
   * position. Long runs share a type: ten ImageViews from icCoordinator to ivEventIcon, seven
   * TextViews from lblCoordinator to lblTags, and nine from tvEventDetail to txtSignUp. Shifting
   * one argument inside a run still compiles but wires the wrong view.
   */
  protected FragmentCalendarDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton attendanceBtn, ConstraintLayout bottomView,
      CustomPieChart dowChart, TextView emptyTxt, RelativeLayout headerV, ImageView icCoordinator,
      ImageView icDepartment, ImageView icDow, ImageView icRepeat, ImageView icService,
      ImageView icSignUp, ImageView icStartDate, ImageView icTags, ImageView ivAttendanceIcon,
      ImageView ivEventIcon, TextView lblCoordinator, TextView lblDate, TextView lblDepartment,
      TextView lblDow, TextView lblService, TextView lblSignUp, TextView lblTags, LinearLayout llDow,
      ChipGroup llTags, TextView tvEventDetail, TextView tvEventTime, TextView tvEventTitle,
      TextView txtCoordinator, TextView txtDate, TextView txtDepartment, TextView txtRepeat,
      TextView txtServiceLevels, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceBtn = attendanceBtn;
    this.bottomView = bottomView;
    this.dowChart = dowChart;
    this.emptyTxt = emptyTxt;
    this.headerV = headerV;
    this.icCoordinator = icCoordinator;
    this.icDepartment = icDepartment;
    this.icDow = icDow;
    this.icRepeat = icRepeat;
    this.icService = icService;
    this.icSignUp = icSignUp;
    this.icStartDate = icStartDate;
    this.icTags = icTags;
    this.ivAttendanceIcon = ivAttendanceIcon;
    this.ivEventIcon = ivEventIcon;
    this.lblCoordinator = lblCoordinator;
    this.lblDate = lblDate;
    this.lblDepartment = lblDepartment;
    this.lblDow = lblDow;
    this.lblService = lblService;
    this.lblSignUp = lblSignUp;
    this.lblTags = lblTags;
    this.llDow = llDow;
    this.llTags = llTags;
    this.tvEventDetail = tvEventDetail;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
    this.txtCoordinator = txtCoordinator;
    this.txtDate = txtDate;
    this.txtDepartment = txtDepartment;
    this.txtRepeat = txtRepeat;
    this.txtServiceLevels = txtServiceLevels;
    this.txtSignUp = txtSignUp;
  }

  /**
   * Only declared here. The implementing subclass decides which views react to the model, while
   * this class just exposes the stored field.
   */
  public abstract void setEventViewModel(@Nullable CalendarDetailViewModel eventViewModel);

  @Nullable
  public CalendarDetailViewModel getEventViewModel() {
    return mEventViewModel;
  }

  @NonNull
  public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarDetailBinding>inflateInternal(inflater, R.layout.fragment_calendar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarDetailBinding>inflateInternal(inflater, R.layout.fragment_calendar_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_calendar_detail instead of inflating a new one.
   */
  public static FragmentCalendarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_calendar_detail.
    return (FragmentCalendarDetailBinding)bind(component, view, R.layout.fragment_calendar_detail);
  }
}
