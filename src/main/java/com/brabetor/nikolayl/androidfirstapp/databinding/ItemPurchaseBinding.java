/*
 * Holds a typed reference to the single text view of the item_purchase layout, set once in the
 * constructor. The inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap an existing one. Each overload lacking a component argument supplies
 * DataBindingUtil's default component before delegating.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class ItemPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscriptionInfo;

  /**
   * Protected, so a subclass must supply the text view; the other arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subscriptionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionInfo = subscriptionInfo;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view that has no parent layout parameters.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, null, false, component);
  }

  public static ItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view was inflated from item_purchase.
    return (ItemPurchaseBinding)bind(component, view, R.layout.item_purchase);
  }
}
