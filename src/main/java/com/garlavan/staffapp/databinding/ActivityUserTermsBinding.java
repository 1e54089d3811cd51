/*
 * Exposes the progress bar and web view of the user terms layout as fields, and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each factory ends in a ViewDataBinding call, and that call builds the concrete subclass that
 * fills the fields.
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
 * Binding for R.layout.activity_user_terms: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityUserTermsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView userTermsWV;

  /**
   * Subclasses pass in the views found while scanning the layout; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityUserTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.webkit.WebView userTermsWV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.userTermsWV = userTermsWV;
  }

  @NonNull
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component held by DataBindingUtil, so callers of this overload never
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserTermsBinding>inflateInternal(inflater, R.layout.activity_user_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // window or container itself.
    return ViewDataBinding.<ActivityUserTermsBinding>inflateInternal(inflater, R.layout.activity_user_terms, null, false, component);
  }

  public static ActivityUserTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the result of the base bind
    // is cast to this type.
    return (ActivityUserTermsBinding)bind(component, view, R.layout.activity_user_terms);
  }
}
