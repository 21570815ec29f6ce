/*
 * Abstract typed handle to the help fragment's views. Its static helpers either inflate
 * R.layout.fragment_help or bind a view already inflated from it. A subclass supplies the view
 * references through the constructor.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

/**
 * Typed handle to the views of fragment_help. The included app_bar_help layout is held as its own
 * nested binding.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonNoSubscription;

  @NonNull
  public final TextView lastDataUpdate;

  /**
   * Held as a binding instead of a view, so the app bar's own views are reached through it.
   */
  @NonNull
  public final AppBarHelpBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to the base class. The subclass passes 1, for the observed app
   * bar.
   */
  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonNoSubscription, TextView lastDataUpdate, AppBarHelpBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNoSubscription = buttonNoSubscription;
    this.lastDataUpdate = lastDataUpdate;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a parent itself.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_help instead of inflating a new one.
   */
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of the base bind to this layout's binding type.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
