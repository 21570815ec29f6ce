/*
 * Gives typed access to the app_bar_title_back layout's back button image and toolbar title. Each
 * overload routes to ViewDataBinding with R.layout.app_bar_title_back, and the ones without a
 * component use DataBindingUtil's default.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class AppBarTitleBackBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView toolbarTitle;

  /**
   * Both views are fixed at construction; the base class receives the component, root and local
   * field count.
   */
  protected AppBarTitleBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppBarTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so every inflate path shares one call into the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarTitleBackBinding>inflateInternal(inflater, R.layout.app_bar_title_back, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no layout parameters from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<AppBarTitleBackBinding>inflateInternal(inflater, R.layout.app_bar_title_back, null, false, component);
  }

  public static AppBarTitleBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarTitleBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding over an existing app_bar_title_back view tree instead of inflating a fresh
    // one.
    return (AppBarTitleBackBinding)bind(component, view, R.layout.app_bar_title_back);
  }
}
