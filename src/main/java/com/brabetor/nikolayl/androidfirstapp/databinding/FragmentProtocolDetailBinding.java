/*
 * Holds typed references to the views of the fragment_protocol_detail layout, with static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the same layout id. The concrete
 * binding for that layout supplies the views through the protected constructor, which stores them
 * in the final fields. The included toolbar is exposed as its own nested binding rather than as a
 * plain view, so its views are reached through it.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

@SuppressWarnings("unchecked")
public abstract class FragmentProtocolDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout downloadButton;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView infoDownload;

  @NonNull
  public final TextView protocolCityDate;

  @NonNull
  public final TextView protocolTitle;

  @NonNull
  public final AppBarTitleBackBinding toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the base class how many observed slots to keep; the concrete binding
   * passes 1, for the toolbar.
   */
  protected FragmentProtocolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, RelativeLayout downloadButton, RelativeLayout downloadContainer,
      ImageView downloadImage, TextView infoDownload, TextView protocolCityDate,
      TextView protocolTitle, AppBarTitleBackBinding toolbar, RelativeLayout topContainer,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.downloadImage = downloadImage;
    this.infoDownload = infoDownload;
    this.protocolCityDate = protocolCityDate;
    this.protocolTitle = protocolTitle;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.webView = webView;
  }

  @NonNull
  public static FragmentProtocolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated root
    // is also added to it.
    return ViewDataBinding.<FragmentProtocolDetailBinding>inflateInternal(inflater, R.layout.fragment_protocol_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtocolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout parameters are applied and the root stays
    // detached.
    return ViewDataBinding.<FragmentProtocolDetailBinding>inflateInternal(inflater, R.layout.fragment_protocol_detail, null, false, component);
  }

  public static FragmentProtocolDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProtocolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding that is built, so view is expected to be the
    // root of fragment_protocol_detail.
    return (FragmentProtocolDetailBinding)bind(component, view, R.layout.fragment_protocol_detail);
  }
}
