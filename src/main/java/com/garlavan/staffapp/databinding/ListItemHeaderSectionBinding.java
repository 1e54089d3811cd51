/*
 * Gives typed access to the single date text view of the section header layout, and builds the
 * binding either from a fresh inflation or from an existing view. The default-component overloads
 * forward to the component overloads. Those pass R.layout.list_item_header_section to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete class finds headerDateText
 * once, and the field stays fixed afterwards.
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
 * Binding for R.layout.list_item_header_section: one field per view with an id, set once in the constructor.
 */
public abstract class ListItemHeaderSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerDateText;

  /**
   * Receives the date view from the subclass. Being final, the field cannot be pointed at another
   * view later.
   */
  protected ListItemHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDateText = headerDateText;
  }

  @NonNull
  public static ListItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent gives layout parameters only and the root is returned
    // unattached.
    return ViewDataBinding.<ListItemHeaderSectionBinding>inflateInternal(inflater, R.layout.list_item_header_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root has no container layout parameters until it is added.
    return ViewDataBinding.<ListItemHeaderSectionBinding>inflateInternal(inflater, R.layout.list_item_header_section, null, false, component);
  }

  /**
   * The view must be inflated from list_item_header_section, because the layout id below selects
   * the binding that the cast expects.
   */
  public static ListItemHeaderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeaderSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHeaderSectionBinding)bind(component, view, R.layout.list_item_header_section);
  }
}
