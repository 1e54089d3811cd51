/*
 * Binding for the activity_create_dow layout: public references to its FrameLayout, the View d1,
 * the pie chart, the RecyclerView, the percentage text and the included toolbar binding, each
 * assigned once in the constructor. The inflate overloads without a component fill in
 * DataBindingUtil's default component and then go through inflateInternal with
 * R.layout.activity_create_dow; bind attaches the binding to a view that is already inflated.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.custom.CustomPieChart;

public abstract class ActivityCreateDowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout chartView;
    @NonNull
    public final View d1;
    @NonNull
    public final CustomPieChart dowChart;
    @NonNull
    public final RecyclerView dowRecyclerView;
    @NonNull
    public final TextView percentageTxt;
    /**
     * Unlike the other views, this one is nullable, so callers must check it before use.
     */
    @Nullable
    public final AppToolbarBinding toolBar;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * concrete subclass may register.
     */
    protected ActivityCreateDowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout chartView, View d1, CustomPieChart dowChart, RecyclerView dowRecyclerView, TextView percentageTxt, AppToolbarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.d1 = d1;
        this.dowChart = dowChart;
        this.dowRecyclerView = dowRecyclerView;
        this.percentageTxt = percentageTxt;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivityCreateDowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument supplies a DataBindingComponent for custom adapters; the overload
     * above passes the default one.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateDowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateDowBinding>inflateInternal(inflater, R.layout.activity_create_dow, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateDowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateDowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateDowBinding>inflateInternal(inflater, R.layout.activity_create_dow, null, false, component);
    }

    public static ActivityCreateDowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a general ViewDataBinding, which is cast to this type.
     */
    @Deprecated
    public static ActivityCreateDowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateDowBinding) bind(component, view, R.layout.activity_create_dow);
    }
}
