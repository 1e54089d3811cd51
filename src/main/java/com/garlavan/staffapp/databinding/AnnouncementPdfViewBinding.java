/*
 * Exposes the pdf text view of the announcement pdf view layout. This layout is also included
 * inside announcement_body, where its binding is created during that layout's scan. The static
 * factories either inflate the layout by itself or bind to an existing tree. All of them go
 * through ViewDataBinding, which returns the concrete subclass.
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
 * Binding for R.layout.announcement_pdf_view: one field per view with an id, set once in the constructor.
 */
public abstract class AnnouncementPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView announcementPdfTxt;

  /**
   * Gets the text view from the subclass's scan; _localFieldCount is passed to the base class as
   * given.
   */
  protected AnnouncementPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView announcementPdfTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementPdfTxt = announcementPdfTxt;
  }

  @NonNull
  public static AnnouncementPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of the component that the caller leaves
    // out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against it
    // for layout parameters.
    return ViewDataBinding.<AnnouncementPdfViewBinding>inflateInternal(inflater, R.layout.announcement_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<AnnouncementPdfViewBinding>inflateInternal(inflater, R.layout.announcement_pdf_view, null, false, component);
  }

  public static AnnouncementPdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an announcement_pdf_view tree; the base result is cast to this
    // type.
    return (AnnouncementPdfViewBinding)bind(component, view, R.layout.announcement_pdf_view);
  }
}
