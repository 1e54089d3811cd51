/*
 * Holds references to a MaterialTextView, an ExpandableListView and an included toolbar binding
 * for the activity_event_location layout, with static factories that inflate a new tree or bind to
 * an existing one. Overloads without a component use DataBindingUtil's default one and delegate to
 * the deprecated Object-typed versions, which call into ViewDataBinding to build the concrete
 * subclass.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public abstract class ActivityEventLocationBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView btnCreateNew;

    /**
     * An ExpandableListView, so it takes an ExpandableListAdapter, not a RecyclerView adapter.
     */
    @NonNull
    public final android.widget.ExpandableListView locationsRecyclerView;

    /**
     * A nested binding rather than a view; the toolbar layout's views are reached through its
     * fields.
     */
    @NonNull
    public final com.garlavan.staffapp.databinding.AppToolbarBinding toolBar;

    /**
     * Parameters are in field-name order (btnCreateNew, locationsRecyclerView, toolBar); the
     * subclass fills them from slots 2, 3 and 1 in that order.
     */
    protected ActivityEventLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView btnCreateNew,
        android.widget.ExpandableListView locationsRecyclerView,
        com.garlavan.staffapp.databinding.AppToolbarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateNew = btnCreateNew;
        this.locationsRecyclerView = locationsRecyclerView;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivityEventLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityEventLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached and its layout params are
        // not resolved against a parent.
        return ViewDataBinding.<ActivityEventLocationBinding>inflateInternal(inflater, R.layout.activity_event_location, null, false, component);
    }

    @NonNull
    public static ActivityEventLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent) {
        // When viewGroup is given, attachToParent decides whether the root is added to it or
        // viewGroup only supplies layout params.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityEventLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityEventLocationBinding>inflateInternal(inflater, R.layout.activity_event_location, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityEventLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityEventLocationBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // The library bind returns a general ViewDataBinding; the view must be this layout's root
        // for this cast to succeed.
        return (ActivityEventLocationBinding)bind(component, view, R.layout.activity_event_location);
    }
}
