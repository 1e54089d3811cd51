/*
 * Holds typed references to the calendar home layout's views and provides the static ways to
 * obtain a binding. inflate builds the layout from R.layout.fragment_calendar_home and returns its
 * binding, while bind wraps a view that already holds that layout. A subclass supplies the views
 * through the protected constructor, which stores each one in a public final field, so the
 * references stay fixed for the binding's life. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class FragmentCalendarHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addEventBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout calendarHeaderBar;
    @NonNull
    public final android.widget.TextView calendarTitle;
    @NonNull
    public final com.kizitonwose.calendarview.CalendarView calendarView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icNextMonth;
    @NonNull
    public final android.widget.ImageView icPreviousMonth;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.TextView noEventsTxt;
    @NonNull
    public final android.widget.LinearLayout noEventsView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshView;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The
     * parameters arrive in the same order as the fields, and each is stored as given.
     */
    protected FragmentCalendarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addEventBtn
        , androidx.constraintlayout.widget.ConstraintLayout calendarHeaderBar
        , android.widget.TextView calendarTitle
        , com.kizitonwose.calendarview.CalendarView calendarView
        , android.view.View divider
        , android.widget.ImageView icNextMonth
        , android.widget.ImageView icPreviousMonth
        , android.widget.ListView listView
        , android.widget.TextView noEventsTxt
        , android.widget.LinearLayout noEventsView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addEventBtn = addEventBtn;
        this.calendarHeaderBar = calendarHeaderBar;
        this.calendarTitle = calendarTitle;
        this.calendarView = calendarView;
        this.divider = divider;
        this.icNextMonth = icNextMonth;
        this.icPreviousMonth = icPreviousMonth;
        this.listView = listView;
        this.noEventsTxt = noEventsTxt;
        this.noEventsView = noEventsView;
        this.swipeRefreshView = swipeRefreshView;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, the parent that the inflated
     * layout is added to.
     */
    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCalendarHomeBinding>inflateInternal(inflater, R.layout.fragment_calendar_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container.
     */
    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCalendarHomeBinding>inflateInternal(inflater, R.layout.fragment_calendar_home, null, false, bindingComponent);
    }
    /**
     * view should be the root inflated from fragment_calendar_home, because that layout id is what
     * is passed on to select the binding that is built. The result is then cast to this type.
     */
    @NonNull
    public static FragmentCalendarHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCalendarHomeBinding)bind(bindingComponent, view, R.layout.fragment_calendar_home);
    }
}
