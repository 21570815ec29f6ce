/*
 * Abstract binding for the fragment_conference_detail layout that exposes each view as a public
 * final field. The fields include text views for topic, date, city, phone, organization, links,
 * address, user count, countries and rate, with their title labels. They also include four
 * RelativeLayout buttons with their icons, the banner, the scroll view, and the included toolbar
 * as a nested AppBarTitleBackBinding. Static inflate and bind overloads produce an instance for
 * that layout through ViewDataBinding, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). FragmentConferenceDetailBindingImpl locates the views,
 * passes them in through the protected constructor and sets the bold font on the title labels.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class FragmentConferenceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout buttonCalendar;

  @NonNull
  public final RelativeLayout buttonMap;

  @NonNull
  public final RelativeLayout buttonPhone;

  @NonNull
  public final RelativeLayout buttonShare;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final TextView conferenceTopic;

  @NonNull
  public final TextView countries;

  @NonNull
  public final TextView countriesTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView link2;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final TextView organizationTitle;

  @NonNull
  public final TextView organizationValue;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  /**
   * Holds the binding of the included app bar layout rather than a plain view. The subclass
   * registers it as a contained binding, so its rebinds, pending state and lifecycle owner follow
   * this binding.
   */
  @NonNull
  public final AppBarTitleBackBinding toolbar;

  @NonNull
  public final TextView usersNumber;

  @NonNull
  public final TextView usersNumberTitle;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The subclass takes each one
   * from its own slot in the bindings array, so a parameter and its slot index must stay paired
   * when either is edited; for example, banner comes from slot 29.
   */
  protected FragmentConferenceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView addressTitle, ImageView banner,
      RelativeLayout buttonCalendar, RelativeLayout buttonMap, RelativeLayout buttonPhone,
      RelativeLayout buttonShare, ImageView calendar, TextView conferenceTopic, TextView countries,
      TextView countriesTitle, TextView date, TextView link1, TextView link2, TextView locationCity,
      RelativeLayout mainContainer, ImageView mapIcon, TextView organizationTitle,
      TextView organizationValue, ImageView phoneIcon, TextView phoneNumber, TextView rate,
      TextView rateTitle, ScrollView scrollView, ImageView share, AppBarTitleBackBinding toolbar,
      TextView usersNumber, TextView usersNumberTitle) {
    // _localFieldCount is the number of observed objects; the subclass passes 1, for the toolbar
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressTitle = addressTitle;
    this.banner = banner;
    this.buttonCalendar = buttonCalendar;
    this.buttonMap = buttonMap;
    this.buttonPhone = buttonPhone;
    this.buttonShare = buttonShare;
    this.calendar = calendar;
    this.conferenceTopic = conferenceTopic;
    this.countries = countries;
    this.countriesTitle = countriesTitle;
    this.date = date;
    this.link1 = link1;
    this.link2 = link2;
    this.locationCity = locationCity;
    this.mainContainer = mainContainer;
    this.mapIcon = mapIcon;
    this.organizationTitle = organizationTitle;
    this.organizationValue = organizationValue;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.rate = rate;
    this.rateTitle = rateTitle;
    this.scrollView = scrollView;
    this.share = share;
    this.toolbar = toolbar;
    this.usersNumber = usersNumber;
    this.usersNumberTitle = usersNumberTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the view
   * later.
   */
  @NonNull
  public static FragmentConferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConferenceDetailBinding>inflateInternal(inflater, R.layout.fragment_conference_detail, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root gets no container layout params and the caller must attach it.
   */
  @NonNull
  public static FragmentConferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConferenceDetailBinding>inflateInternal(inflater, R.layout.fragment_conference_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_conference_detail, using the default binding
   * component.
   */
  public static FragmentConferenceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component to ViewDataBinding's bind for this layout id and narrows the
   * result to this type.
   */
  @Deprecated
  public static FragmentConferenceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConferenceDetailBinding)bind(component, view, R.layout.fragment_conference_detail);
  }
}
