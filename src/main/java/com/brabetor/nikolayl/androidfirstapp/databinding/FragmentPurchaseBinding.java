/*
 * Holds typed references to the views of the fragment_purchase layout, with static factories that
 * inflate it or bind an existing view of it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_purchase and every bind overload in ViewDataBinding's bind with the same id.
 * The concrete binding hands its views to the protected constructor, which stores them in final
 * fields. The toolbar comes from an included app_bar_title_back layout and is kept as its own
 * nested binding.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brabetor.nikolayl.androidfirstapp.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView noCurrentSubscription;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restoreSubscriptions;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView terms;

  @NonNull
  public final AppBarTitleBackBinding toolbar;

  /**
   * _localFieldCount sets how many observed slots the base class tracks; the concrete binding
   * passes 1, for the toolbar.
   */
  protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, TextView infoText2, TextView infoText3, TextView noCurrentSubscription,
      TextView privacyPolicy, RecyclerView recyclerView, TextView restoreSubscriptions,
      ScrollView scrollView, TextView terms, AppBarTitleBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.noCurrentSubscription = noCurrentSubscription;
    this.privacyPolicy = privacyPolicy;
    this.recyclerView = recyclerView;
    this.restoreSubscriptions = restoreSubscriptions;
    this.scrollView = scrollView;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the new root is
    // added to root as well.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root stays detached and gets no container's layout parameters.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
  }

  public static FragmentPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view is expected to be the root of
    // fragment_purchase.
    return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
  }
}
