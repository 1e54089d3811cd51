/*
 * Exposes the activity_images_preview layout's image, text, progress, list and caption views plus
 * an included toolbar binding as typed public fields. Its static factories inflate the layout or
 * wrap an existing view through ViewDataBinding with R.layout.activity_images_preview, and the
 * mapper supplies the concrete subclass.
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
 * Binding for R.layout.activity_images_preview: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityImagesPreviewBinding extends ViewDataBinding {
  /**
   * Like every field here, this is set once by the constructor and then read by callers.
   */
  @NonNull
  public final android.widget.EditText captionText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView horizontalRecyclerView;

  @NonNull
  public final android.widget.ImageView previewImage;

  /**
   * Declared as a TextView, so code that uses it sees only TextView methods whatever the field's
   * name suggests.
   */
  @NonNull
  public final android.widget.TextView previewVideo;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A binding for the app_toolbar include; note the lower-case name, unlike toolBar in the other
   * bindings.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AppToolbarBinding toolbar;

  /**
   * Subclasses pass views cast from the mapBindings array; _localFieldCount sets the observable
   * slot count.
   */
  protected ActivityImagesPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText captionText, androidx.recyclerview.widget.RecyclerView horizontalRecyclerView, android.widget.ImageView previewImage, android.widget.TextView previewVideo, android.widget.ProgressBar progressBar, com.garlavan.staffapp.databinding.AppToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.previewImage = previewImage;
    this.previewVideo = previewVideo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app set one.
   */
  @NonNull
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagesPreviewBinding>inflateInternal(inflater, R.layout.activity_images_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagesPreviewBinding>inflateInternal(inflater, R.layout.activity_images_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating.
   */
  public static ActivityImagesPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagesPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns this class's subclass for this layout id.
    return (ActivityImagesPreviewBinding)bind(component, view, R.layout.activity_images_preview);
  }
}
