/*
 * Declares the typed handle for the calendar event detail screen: one final field per view of
 * R.layout.activity_calendar_detail that the code reaches, plus the bound CalendarDetailViewModel.
 * The static inflate methods build a new view tree from that layout, and the bind methods wrap a
 * tree that is already inflated. Both go through ViewDataBinding, which returns the layout's
 * concrete subclass with every field filled. A caller then passes in a view model through
 * setEventViewModel, and the subclass copies its observable values into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel;
import com.garlavan.staffapp.view.custom.CustomPieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract because the setter and the rebinding work live in the subclass that data binding pairs
 * with this layout, so callers hold this type and never build it with new.
 */
public abstract class ActivityCalendarDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton attendanceBtn;

  @NonNull
  public final CustomPieChart dowChart;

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

  @NonNull
  public final ChipGroup llTags;

  @NonNull
  public final AppToolbarBinding toolBar;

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

  @Bindable
  protected CalendarDetailViewModel mEventViewModel;

  /**
   * Takes the already resolved views in a fixed order that matches the field order, so the
   * subclass must pass its mapped views in exactly this sequence or views land in the wrong
   * fields.
   */
  protected ActivityCalendarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton attendanceBtn, CustomPieChart dowChart, RelativeLayout headerV,
      ImageView icCoordinator, ImageView icDepartment, ImageView icDow, ImageView icRepeat,
      ImageView icService, ImageView icSignUp, ImageView icStartDate, ImageView icTags,
      ImageView ivAttendanceIcon, ImageView ivEventIcon, TextView lblCoordinator, TextView lblDate,
      TextView lblDepartment, TextView lblDow, TextView lblService, TextView lblSignUp,
      TextView lblTags, LinearLayout llDow, ChipGroup llTags, AppToolbarBinding toolBar,
      TextView tvEventDetail, TextView tvEventTime, TextView tvEventTitle, TextView txtCoordinator,
      TextView txtDate, TextView txtDepartment, TextView txtRepeat, TextView txtServiceLevels,
      TextView txtSignUp) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // listeners that updateRegistration attaches later.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceBtn = attendanceBtn;
    this.dowChart = dowChart;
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
    this.toolBar = toolBar;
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
   * Left abstract so the subclass can mark its view-model dirty bit and schedule a rebind, which a
   * plain field write here would not do.
   */
  public abstract void setEventViewModel(@Nullable CalendarDetailViewModel eventViewModel);

  @Nullable
  public CalendarDetailViewModel getEventViewModel() {
    return mEventViewModel;
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide DataBindingComponent, so adapters installed with
    // DataBindingUtil.setDefaultComponent apply to this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use for {@link DataBindingUtil#setDefaultComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityCalendarDetailBinding>inflateInternal(inflater, R.layout.activity_calendar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use for {@link DataBindingUtil#setDefaultComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout params come only from the
    // layout file.
    return ViewDataBinding.<ActivityCalendarDetailBinding>inflateInternal(inflater, R.layout.activity_calendar_detail, null, false, component);
  }

  public static ActivityCalendarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use for {@link DataBindingUtil#setDefaultComponent}.
   */
  @Deprecated
  public static ActivityCalendarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_calendar_detail, because bind
    // looks up the binding class by that layout id.
    return (ActivityCalendarDetailBinding)bind(component, view, R.layout.activity_calendar_detail);
  }
}
