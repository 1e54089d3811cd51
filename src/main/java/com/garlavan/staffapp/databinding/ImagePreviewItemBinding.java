/*
 * Exposes the image_preview_item layout as a typed object holding a TextView, crossBtn, and an
 * ImageView, imageView. Inflation always goes through ViewDataBinding.inflateInternal with
 * R.layout.image_preview_item. Binding an existing view goes through the base class bind with the
 * same id. The overloads without a component add DataBindingUtil's default before delegating.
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
 * Binding for R.layout.image_preview_item: one field per view with an id, set once in the constructor.
 */
public abstract class ImagePreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView crossBtn;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * The parameter order, crossBtn then imageView, follows the names; subclasses must pass the
   * views in that order.
   */
  protected ImagePreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView crossBtn, android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossBtn = crossBtn;
    this.imageView = imageView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attachment settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and creates the binding it maps to image_preview_item.
    return ViewDataBinding.<ImagePreviewItemBinding>inflateInternal(inflater, R.layout.image_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ImagePreviewItemBinding>inflateInternal(inflater, R.layout.image_preview_item, null, false, component);
  }

  public static ImagePreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an image_preview_item layout for the base class to produce this
    // type.
    return (ImagePreviewItemBinding)bind(component, view, R.layout.image_preview_item);
  }
}
