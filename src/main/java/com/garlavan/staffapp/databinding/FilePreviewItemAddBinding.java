/*
 * Exposes the file_preview_item_add layout as a typed object holding its single addAnnouncementBtn
 * view. The four inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.file_preview_item_add. The two bind overloads reach the base class bind with the same
 * id. The overloads without a component fill in DataBindingUtil's default before delegating.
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
 * Binding for R.layout.file_preview_item_add: one field per view with an id, set once in the constructor.
 */
public abstract class FilePreviewItemAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addAnnouncementBtn;

  /**
   * Stores the button handed over by a subclass; the field is final and is set only here.
   */
  protected FilePreviewItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addAnnouncementBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnnouncementBtn = addAnnouncementBtn;
  }

  @NonNull
  public static FilePreviewItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilePreviewItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, which must then be non-null; with
    // false, root only supplies layout params, or none when null.
    return ViewDataBinding.<FilePreviewItemAddBinding>inflateInternal(inflater, R.layout.file_preview_item_add, root, attachToRoot, component);
  }

  @NonNull
  public static FilePreviewItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilePreviewItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no layout params from one.
    return ViewDataBinding.<FilePreviewItemAddBinding>inflateInternal(inflater, R.layout.file_preview_item_add, null, false, component);
  }

  public static FilePreviewItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilePreviewItemAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this binding type before the cast.
    return (FilePreviewItemAddBinding)bind(component, view, R.layout.file_preview_item_add);
  }
}
