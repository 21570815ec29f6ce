/*
 * Gives typed access to the app_bar layout's two language labels, its search icon and its toolbar
 * title, so callers avoid looking views up by id. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.app_bar. The overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class AppBarBinding extends ViewDataBinding {
  public final TextView languageRu;

  public final TextView languageUk;

  public final ImageView search;

  public final TextView toolbarTitle;

  /**
   * Each view reference is assigned once here and stays fixed for the binding's life;
   * _localFieldCount goes to ViewDataBinding for the observable fields it tracks.
   */
  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageRu, TextView languageUk, ImageView search, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRu = languageRu;
    this.languageUk = languageUk;
    this.search = search;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, R.layout.app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated views get no layout parameters from a container until they
    // are added to one.
    return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, R.layout.app_bar, null, false, component);
  }

  public static AppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated app_bar root view instead of inflating a new tree.
    return (AppBarBinding)bind(component, view, R.layout.app_bar);
  }
}
