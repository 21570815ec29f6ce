/*
 * Holds typed references to the views of the fragment_protocols layout and static factories that
 * produce it, either by inflating the layout or by binding an existing view of it. Each inflate
 * overload ends in inflateInternal with R.layout.fragment_protocols; each bind overload ends in
 * ViewDataBinding's bind with the same id. The concrete binding passes its views through the
 * protected constructor, which stores them in final fields. The toolbar comes from an included
 * app_bar layout and is held as its own nested binding.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brabetor.nikolayl.androidfirstapp.R;

@SuppressWarnings("unchecked")
public abstract class FragmentProtocolsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView protocolHeader1;

  @NonNull
  public final TextView protocolHeader2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final AppBarBinding toolbar;

  /**
   * _localFieldCount is the number of observed slots for the base class; the concrete binding
   * passes 1, used by the toolbar.
   */
  protected FragmentProtocolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, TextView protocolHeader1, TextView protocolHeader2,
      RecyclerView recyclerView, TextView searchCancel, RelativeLayout searchContainer,
      EditText searchEdit, AppBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.protocolHeader1 = protocolHeader1;
    this.protocolHeader2 = protocolHeader2;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
    this.searchContainer = searchContainer;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentProtocolsBinding>inflateInternal(inflater, R.layout.fragment_protocols, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached and no container's layout
    // parameters are applied.
    return ViewDataBinding.<FragmentProtocolsBinding>inflateInternal(inflater, R.layout.fragment_protocols, null, false, component);
  }

  public static FragmentProtocolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProtocolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so view is expected to be the root of
    // fragment_protocols.
    return (FragmentProtocolsBinding)bind(component, view, R.layout.fragment_protocols);
  }
}
