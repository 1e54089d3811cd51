/*
 * Exposes the toolbar layout's views: the toolbar itself, a linear layout around the title, the
 * title text, an arrow image and a material right button. Static factories inflate app_toolbar or
 * bind to a tree already built from it. All of them return through ViewDataBinding, which
 * constructs the subclass that assigns the five fields.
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
 * Binding for R.layout.app_toolbar: one field per view with an id, set once in the constructor.
 */
public abstract class AppToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewArrow;

  /**
   * A MaterialButton from the Material Components library, not a plain android.widget.Button.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton rightButton;

  @NonNull
  public final android.widget.LinearLayout toolBarTitleContainer;

  /**
   * The AppCompat Toolbar, the type AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Parameters come in alphabetical order of the fields; the subclass picks each view from its
   * scan slot and passes it in this order.
   */
  protected AppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewArrow, com.google.android.material.button.MaterialButton rightButton, android.widget.LinearLayout toolBarTitleContainer, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewArrow = imageViewArrow;
    this.rightButton = rightButton;
    this.toolBarTitleContainer = toolBarTitleContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the toolbar tree is added to root as it is inflated; with false,
    // root only provides layout parameters.
    return ViewDataBinding.<AppToolbarBinding>inflateInternal(inflater, R.layout.app_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the toolbar to a container.
    return ViewDataBinding.<AppToolbarBinding>inflateInternal(inflater, R.layout.app_toolbar, null, false, component);
  }

  public static AppToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_toolbar tree; the base result is cast to this type.
    return (AppToolbarBinding)bind(component, view, R.layout.app_toolbar);
  }
}
