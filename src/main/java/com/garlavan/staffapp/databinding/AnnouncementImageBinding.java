/*
 * Exposes the single large image view of the announcement image layout. Static factories either
 * inflate that layout or bind to a tree already inflated from it, and in both cases
 * ViewDataBinding produces the subclass that assigns the field.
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
 * Binding for R.layout.announcement_image: one field per view with an id, set once in the constructor.
 */
public abstract class AnnouncementImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView largeImage;

  /**
   * Receives the image view found by the subclass's scan; _localFieldCount goes to the base class
   * unchanged.
   */
  protected AnnouncementImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView largeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largeImage = largeImage;
  }

  @NonNull
  public static AnnouncementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component for the one the caller did not give.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AnnouncementImageBinding>inflateInternal(inflater, R.layout.announcement_image, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<AnnouncementImageBinding>inflateInternal(inflater, R.layout.announcement_image, null, false, component);
  }

  public static AnnouncementImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an announcement_image tree; the base result is cast to this
    // type.
    return (AnnouncementImageBinding)bind(component, view, R.layout.announcement_image);
  }
}
