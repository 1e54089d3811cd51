/*
 * Gives typed access to the views of the activity_event_recurrence layout: a frequency spinner,
 * separate daily, weekly, monthly and yearly repeat panels, the end-date choices and an included
 * toolbar. The static inflate and bind methods pass R.layout.activity_event_recurrence to
 * ViewDataBinding, which builds the concrete subclass. That subclass locates the views and passes
 * them into the protected constructor. Each field is final and assigned once there, so a binding
 * keeps pointing at the same view objects for its whole life. No variables or setters are
 * declared, so callers only read the fields.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavan.staffapp.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base that callers hold. The concrete subclass fills in the fields and handles rebinding
 * of the included toolbar.
 */
public abstract class ActivityEventRecurrenceBinding extends ViewDataBinding {

  /**
   * Typed only as View, like d2 and div0, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final Spinner dailySpinner;

  @NonNull
  public final RelativeLayout dailyView;

  @NonNull
  public final View div0;

  @NonNull
  public final ConstraintLayout endDateView;

  @NonNull
  public final RadioButton endEventDateCheck;

  @NonNull
  public final TextView endEventDateTxt;

  @NonNull
  public final LinearLayout endEventView;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final TextView lblDays;

  @NonNull
  public final MaterialTextView lblEnd;

  @NonNull
  public final MaterialTextView lblFrequency;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final MaterialTextView lblRepeat;

  @NonNull
  public final TextView lblWeeks;

  @NonNull
  public final RadioButton monthCustomCheck;

  @NonNull
  public final LinearLayout monthCustomView;

  @NonNull
  public final RadioButton monthDateCheck;

  @NonNull
  public final TextView monthDateTxt;

  @NonNull
  public final LinearLayout monthDateView;

  @NonNull
  public final Spinner monthFirstSpinner;

  @NonNull
  public final Spinner monthSecondSpinner;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final ConstraintLayout monthView;

  @NonNull
  public final RadioButton noEndCheck;

  @NonNull
  public final ConstraintLayout repeatSection;

  /**
   * Binding of the included toolbar layout, not a plain view; its own views are reached through
   * this object's fields.
   */
  @NonNull
  public final AppToolbarBinding toolBar;

  /**
   * This binding sets no adapter or layout manager here; the caller has to attach them before the
   * list can show rows.
   */
  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final Spinner weekSpinner;

  @NonNull
  public final ConstraintLayout weekView;

  @NonNull
  public final RadioButton yearCustomCheck;

  @NonNull
  public final LinearLayout yearCustomView;

  @NonNull
  public final RadioButton yearDateCheck;

  @NonNull
  public final TextView yearDateTxt;

  @NonNull
  public final LinearLayout yearDateView;

  @NonNull
  public final Spinner yearFirstSpinner;

  @NonNull
  public final Spinner yearSecondSpinner;

  @NonNull
  public final Spinner yearThirdSpinner;

  @NonNull
  public final ConstraintLayout yearView;

  /**
   * Arguments are assigned in this exact order. Many of them share a type (ten Spinners, five
   * RadioButtons), so passing two in the wrong order would still compile but bind the wrong views.
   * _localFieldCount is the number of observable slots the subclass tracks; it is passed on to
   * ViewDataBinding.
   */
  protected ActivityEventRecurrenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View d1, View d2, Spinner dailySpinner, RelativeLayout dailyView, View div0,
      ConstraintLayout endDateView, RadioButton endEventDateCheck, TextView endEventDateTxt,
      LinearLayout endEventView, Spinner frequencySpinner, TextView lblDays, MaterialTextView lblEnd,
      MaterialTextView lblFrequency, TextView lblMonth, MaterialTextView lblRepeat,
      TextView lblWeeks, RadioButton monthCustomCheck, LinearLayout monthCustomView,
      RadioButton monthDateCheck, TextView monthDateTxt, LinearLayout monthDateView,
      Spinner monthFirstSpinner, Spinner monthSecondSpinner, Spinner monthSpinner,
      ConstraintLayout monthView, RadioButton noEndCheck, ConstraintLayout repeatSection,
      AppToolbarBinding toolBar, RecyclerView weekList, Spinner weekSpinner, ConstraintLayout weekView,
      RadioButton yearCustomCheck, LinearLayout yearCustomView, RadioButton yearDateCheck,
      TextView yearDateTxt, LinearLayout yearDateView, Spinner yearFirstSpinner,
      Spinner yearSecondSpinner, Spinner yearThirdSpinner, ConstraintLayout yearView) {
    // ViewDataBinding stores the root and allocates the observer slots before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.d1 = d1;
    this.d2 = d2;
    this.dailySpinner = dailySpinner;
    this.dailyView = dailyView;
    this.div0 = div0;
    this.endDateView = endDateView;
    this.endEventDateCheck = endEventDateCheck;
    this.endEventDateTxt = endEventDateTxt;
    this.endEventView = endEventView;
    this.frequencySpinner = frequencySpinner;
    this.lblDays = lblDays;
    this.lblEnd = lblEnd;
    this.lblFrequency = lblFrequency;
    this.lblMonth = lblMonth;
    this.lblRepeat = lblRepeat;
    this.lblWeeks = lblWeeks;
    this.monthCustomCheck = monthCustomCheck;
    this.monthCustomView = monthCustomView;
    this.monthDateCheck = monthDateCheck;
    this.monthDateTxt = monthDateTxt;
    this.monthDateView = monthDateView;
    this.monthFirstSpinner = monthFirstSpinner;
    this.monthSecondSpinner = monthSecondSpinner;
    this.monthSpinner = monthSpinner;
    this.monthView = monthView;
    this.noEndCheck = noEndCheck;
    this.repeatSection = repeatSection;
    this.toolBar = toolBar;
    this.weekList = weekList;
    this.weekSpinner = weekSpinner;
    this.weekView = weekView;
    this.yearCustomCheck = yearCustomCheck;
    this.yearCustomView = yearCustomView;
    this.yearDateCheck = yearDateCheck;
    this.yearDateTxt = yearDateTxt;
    this.yearDateView = yearDateView;
    this.yearFirstSpinner = yearFirstSpinner;
    this.yearSecondSpinner = yearSecondSpinner;
    this.yearThirdSpinner = yearThirdSpinner;
    this.yearView = yearView;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEventRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument variant. inflateInternal inflates the
   * layout by its id and returns the binding registered for it, typed through the generic
   * argument.
   */
  @NonNull
  @Deprecated
  public static ActivityEventRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventRecurrenceBinding>inflateInternal(inflater, R.layout.activity_event_recurrence, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityEventRecurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout root is created standalone and the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<ActivityEventRecurrenceBinding>inflateInternal(inflater, R.layout.activity_event_recurrence, null, false, component);
  }

  /**
   * For a view tree that is already inflated. The view must be the root of an
   * activity_event_recurrence layout, because the layout id is what selects this binding class.
   */
  public static ActivityEventRecurrenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventRecurrenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class mapped to this layout
    // id.
    return (ActivityEventRecurrenceBinding)bind(component, view, R.layout.activity_event_recurrence);
  }
}
