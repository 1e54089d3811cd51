/*
 * Holds typed references to the views of the activity_create_new_event layout (switches, text and
 * input fields, icons, labels and an included toolbar binding) and provides static factories that
 * produce a binding for it. The inflate overloads create the view tree, while the bind overloads
 * wrap a tree that already exists. Both paths end in ViewDataBinding, which builds the concrete
 * subclass whose constructor fills every field once. Overloads without a component parameter use
 * DataBindingUtil's default component and delegate to the deprecated Object-typed versions.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract, and its fields are final and set only by the protected constructor, so instances come
 * from the factories below through a concrete subclass.
 */
public abstract class ActivityCreateNewEventBinding extends ViewDataBinding {

    /**
     * Every field is final and NonNull, so the subclass must hand over a non-null view for each
     * one when it is built; they cannot be replaced later.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat btnAllDay;

    @NonNull
    public final TextView coordinatorTxt;

    @NonNull
    public final View d1;

    @NonNull
    public final View d10;

    @NonNull
    public final View d11;

    @NonNull
    public final View d12;

    @NonNull
    public final View d13;

    @NonNull
    public final View d14;

    @NonNull
    public final View d2;

    @NonNull
    public final View d3;

    @NonNull
    public final View d4;

    @NonNull
    public final View d5;

    @NonNull
    public final View d6;

    @NonNull
    public final View d7;

    @NonNull
    public final View d8;

    @NonNull
    public final View d8Sign;

    @NonNull
    public final View d9;

    @NonNull
    public final TextView departmentET;

    @NonNull
    public final TextInputEditText descriptionET;

    @NonNull
    public final TextView dowTxt;

    @NonNull
    public final ImageView icClock;

    @NonNull
    public final ImageView icCoordinator;

    @NonNull
    public final ImageView icDepartment;

    @NonNull
    public final ImageView icDow;

    @NonNull
    public final ImageView icMeeting;

    @NonNull
    public final ImageView icOffSite;

    @NonNull
    public final ImageView icRefresh;

    @NonNull
    public final ImageView icReminders;

    @NonNull
    public final ImageView icResident;

    @NonNull
    public final ImageView icService;

    @NonNull
    public final ImageView icSignUps;

    @NonNull
    public final TextView lblDate;

    @NonNull
    public final TextView lblEndDate;

    /**
     * lblEndTime and lblStartTime are MaterialTextView while the two date labels are plain
     * TextView, so casts or helpers written against these fields must match the declared types.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView lblEndTime;

    @NonNull
    public final TextView lblStartDate;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView lblStartTime;

    @NonNull
    public final TextView meetingET;

    @NonNull
    public final TextInputEditText nameET;

    @NonNull
    public final TextInputEditText notesET;

    @NonNull
    public final TextView occurET;

    /**
     * offsiteCheck, remindersCheck, signUpCheck and btnAllDay are all SwitchCompat, so their
     * checked state is read and set through that class.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat offsiteCheck;

    @NonNull
    public final TextView offsiteTxt;

    @NonNull
    public final TextView reminderTxt;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat remindersCheck;

    @NonNull
    public final TextView residentTxt;

    @NonNull
    public final TextView serviceET;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat signUpCheck;

    @NonNull
    public final TextInputEditText signUpET;

    @NonNull
    public final TextView signUpTxt;

    /**
     * A nested binding rather than a view; the toolbar layout's views are reached through its own
     * fields, and the subclass keeps it rebinding with this one.
     */
    @NonNull
    public final com.garlavan.staffapp.databinding.AppToolbarBinding toolBar;

    /**
     * Parameters are sorted by field name in plain, case-sensitive character order, so d10
     * precedes d2 and reminderTxt precedes remindersCheck. The subclass passes views by position,
     * so a reorder here that is not matched there can silently mix same-typed views; for example,
     * swapping d1 and d10 still compiles.
     */
    protected ActivityCreateNewEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.SwitchCompat btnAllDay, TextView coordinatorTxt, View d1, View d10, View d11,
        View d12, View d13, View d14, View d2, View d3, View d4, View d5, View d6, View d7, View d8,
        View d8Sign, View d9, TextView departmentET, TextInputEditText descriptionET, TextView dowTxt,
        ImageView icClock, ImageView icCoordinator, ImageView icDepartment, ImageView icDow,
        ImageView icMeeting, ImageView icOffSite, ImageView icRefresh, ImageView icReminders,
        ImageView icResident, ImageView icService, ImageView icSignUps, TextView lblDate, TextView lblEndDate,
        com.google.android.material.textview.MaterialTextView lblEndTime, TextView lblStartDate,
        com.google.android.material.textview.MaterialTextView lblStartTime, TextView meetingET,
        TextInputEditText nameET, TextInputEditText notesET, TextView occurET,
        androidx.appcompat.widget.SwitchCompat offsiteCheck, TextView offsiteTxt, TextView reminderTxt,
        androidx.appcompat.widget.SwitchCompat remindersCheck, TextView residentTxt, TextView serviceET,
        androidx.appcompat.widget.SwitchCompat signUpCheck, TextInputEditText signUpET, TextView signUpTxt,
        com.garlavan.staffapp.databinding.AppToolbarBinding toolBar) {
        // The root and the observed-field count go to ViewDataBinding before any field below is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllDay = btnAllDay;
        this.coordinatorTxt = coordinatorTxt;
        this.d1 = d1;
        this.d10 = d10;
        this.d11 = d11;
        this.d12 = d12;
        this.d13 = d13;
        this.d14 = d14;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.d6 = d6;
        this.d7 = d7;
        this.d8 = d8;
        this.d8Sign = d8Sign;
        this.d9 = d9;
        this.departmentET = departmentET;
        this.descriptionET = descriptionET;
        this.dowTxt = dowTxt;
        this.icClock = icClock;
        this.icCoordinator = icCoordinator;
        this.icDepartment = icDepartment;
        this.icDow = icDow;
        this.icMeeting = icMeeting;
        this.icOffSite = icOffSite;
        this.icRefresh = icRefresh;
        this.icReminders = icReminders;
        this.icResident = icResident;
        this.icService = icService;
        this.icSignUps = icSignUps;
        this.lblDate = lblDate;
        this.lblEndDate = lblEndDate;
        this.lblEndTime = lblEndTime;
        this.lblStartDate = lblStartDate;
        this.lblStartTime = lblStartTime;
        this.meetingET = meetingET;
        this.nameET = nameET;
        this.notesET = notesET;
        this.occurET = occurET;
        this.offsiteCheck = offsiteCheck;
        this.offsiteTxt = offsiteTxt;
        this.reminderTxt = reminderTxt;
        this.remindersCheck = remindersCheck;
        this.residentTxt = residentTxt;
        this.serviceET = serviceET;
        this.signUpCheck = signUpCheck;
        this.signUpET = signUpET;
        this.signUpTxt = signUpTxt;
        this.toolBar = toolBar;
    }

    /**
     * Uses no parent and no attach, so the root's layout params are not resolved against any
     * parent.
     */
    @NonNull
    public static ActivityCreateNewEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root is detached, and the caller must add it
        // to a window or view itself.
        return ViewDataBinding.<ActivityCreateNewEventBinding>inflateInternal(inflater, R.layout.activity_create_new_event, null, false, component);
    }

    /**
     * When a parent is given, attachToParent decides whether the root is added to viewGroup or
     * viewGroup is only used to build its layout params.
     */
    @NonNull
    public static ActivityCreateNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateNewEventBinding>inflateInternal(inflater, R.layout.activity_create_new_event, viewGroup, attachToParent, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating one; the view must be the root of
     * this layout for the cast in the overload below to hold.
     */
    @NonNull
    public static ActivityCreateNewEventBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityCreateNewEventBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // The library bind returns a general ViewDataBinding, and this cast narrows it to this
        // type.
        return (ActivityCreateNewEventBinding)bind(component, view, R.layout.activity_create_new_event);
    }
}
