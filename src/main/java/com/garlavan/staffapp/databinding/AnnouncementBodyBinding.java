/*
 * Exposes the views of one announcement body, which are its name, time, description, image with
 * loading bar, tag row, two labels, an expand text and a delete text. It also exposes the binding
 * of an included pdf view layout. The static factories inflate announcement_body or bind to a tree
 * already built from it. All of them defer to ViewDataBinding, which constructs the subclass that
 * assigns every field through the constructor.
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
 * Binding for R.layout.announcement_body: one field per view with an id, set once in the constructor.
 */
public abstract class AnnouncementBodyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView announcementDescriptionTxt;

  @NonNull
  public final android.widget.TextView announcementNameTxt;

  /**
   * A child binding rather than a view; the pdf text view is reached through its own
   * announcementPdfTxt field.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.AnnouncementPdfViewBinding announcementPdfContainer;

  @NonNull
  public final android.widget.TextView expandTxt;

  /**
   * Typed as a TextView; callers that cast it to another view class will fail at run time.
   */
  @NonNull
  public final android.widget.TextView icDelete;

  @NonNull
  public final android.widget.ImageView icImage;

  @NonNull
  public final android.widget.ProgressBar imageLoading;

  @NonNull
  public final android.widget.TextView lblCe;

  @NonNull
  public final android.widget.TextView lblFe;

  /**
   * The container for the tag row, typed as a LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout tagView;

  @NonNull
  public final android.widget.TextView timeTxt;

  /**
   * The parameters follow the fields in alphabetical order, not slot order; the subclass maps each
   * slot to its parameter, and a swap of two TextView slots would still compile.
   */
  protected AnnouncementBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView announcementDescriptionTxt, android.widget.TextView announcementNameTxt, com.garlavan.staffapp.databinding.AnnouncementPdfViewBinding announcementPdfContainer, android.widget.TextView expandTxt, android.widget.TextView icDelete, android.widget.ImageView icImage, android.widget.ProgressBar imageLoading, android.widget.TextView lblCe, android.widget.TextView lblFe, android.widget.LinearLayout tagView, android.widget.TextView timeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementDescriptionTxt = announcementDescriptionTxt;
    this.announcementNameTxt = announcementNameTxt;
    this.announcementPdfContainer = announcementPdfContainer;
    this.expandTxt = expandTxt;
    this.icDelete = icDelete;
    this.icImage = icImage;
    this.imageLoading = imageLoading;
    this.lblCe = lblCe;
    this.lblFe = lblFe;
    this.tagView = tagView;
    this.timeTxt = timeTxt;
  }

  @NonNull
  public static AnnouncementBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included pdf view, so announcementPdfContainer is
    // set on every binding returned here.
    return ViewDataBinding.<AnnouncementBodyBinding>inflateInternal(inflater, R.layout.announcement_body, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation; the caller attaches the returned root itself.
    return ViewDataBinding.<AnnouncementBodyBinding>inflateInternal(inflater, R.layout.announcement_body, null, false, component);
  }

  public static AnnouncementBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an announcement_body tree; the base result is cast to this
    // type.
    return (AnnouncementBodyBinding)bind(component, view, R.layout.announcement_body);
  }
}
