/*
 * Declares the typed view holder for the registration screen layout. Each identified view of that
 * layout is exposed as a final public field, and static factories either inflate the layout or
 * attach to a view that is already inflated. Every factory goes through ViewDataBinding with the
 * resource R.layout.fragment_registration, and the library builds the concrete subclass, which
 * fills the fields through the protected constructor. The toolbar field is itself a binding for an
 * included layout, not a plain view, so the views inside it are reached through that object.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;
import com.brabetor.nikolayl.androidfirstapp.customControls.SearchSpinner;

/**
 * Instances cannot be made directly and come only from the factories below. The constructor's
 * parameter order is the contract a subclass must follow, because each view is matched by
 * position.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout additionalSignin;

  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final TextView buttonNoPurchase;

  @NonNull
  public final TextView buttonPurchase;

  @NonNull
  public final TextView buttonRegister;

  @NonNull
  public final TextView buttonSendCode;

  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final TextView buttonSignInLogin;

  @NonNull
  public final TextView buttonSwitchToRegistration;

  @NonNull
  public final LinearLayout codeForm;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhoneLogin;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final Switch personalData;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView plus1;

  @NonNull
  public final LinearLayout registrationComplete;

  @NonNull
  public final LinearLayout registrationForm;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the app's SearchSpinner control, so a caller can use its methods without a cast.
   */
  @NonNull
  public final SearchSpinner spinnerCity;

  @NonNull
  public final SearchSpinner spinnerSpecialty;

  /**
   * Holds the binding object of the included title bar layout rather than a View, so its views and
   * its invalidation are reached through this reference.
   */
  @NonNull
  public final AppBarTitleBackBinding toolbar;

  /**
   * The base class first records the component, the root and the count of observed fields, then
   * each passed view is copied into its field. The fields are final, so they stay fixed for the
   * binding's lifetime, and a subclass must pass the views in exactly this parameter order.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout additionalSignin, TextView buttonContinue, TextView buttonNoPurchase,
      TextView buttonPurchase, TextView buttonRegister, TextView buttonSendCode,
      TextView buttonSignIn, TextView buttonSignInLogin, TextView buttonSwitchToRegistration,
      LinearLayout codeForm, EditText editCode, EditText editPhone, EditText editPhoneLogin,
      TextView infoText, TextView infoText11, TextView infoText2, TextView infoText4,
      TextView infoText5, TextView infoText6, TextView infoText7, TextView infoText8,
      TextView infoText9, LinearLayout loginForm, Switch personalData,
      RelativeLayout phoneContainer, TextView phoneTitle, TextView plus, TextView plus1,
      LinearLayout registrationComplete, LinearLayout registrationForm, ScrollView scrollView,
      SearchSpinner spinnerCity, SearchSpinner spinnerSpecialty, AppBarTitleBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalSignin = additionalSignin;
    this.buttonContinue = buttonContinue;
    this.buttonNoPurchase = buttonNoPurchase;
    this.buttonPurchase = buttonPurchase;
    this.buttonRegister = buttonRegister;
    this.buttonSendCode = buttonSendCode;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignInLogin = buttonSignInLogin;
    this.buttonSwitchToRegistration = buttonSwitchToRegistration;
    this.codeForm = codeForm;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPhoneLogin = editPhoneLogin;
    this.infoText = infoText;
    this.infoText11 = infoText11;
    this.infoText2 = infoText2;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.loginForm = loginForm;
    this.personalData = personalData;
    this.phoneContainer = phoneContainer;
    this.phoneTitle = phoneTitle;
    this.plus = plus;
    this.plus1 = plus1;
    this.registrationComplete = registrationComplete;
    this.registrationForm = registrationForm;
    this.scrollView = scrollView;
    this.spinnerCity = spinnerCity;
    this.spinnerSpecialty = spinnerSpecialty;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated root is added to
   * root; otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_registration and returns the binding the library builds for it.
    // The component is typed as Object, so any binding component can be passed.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, hence the cast. It is tied to
    // R.layout.fragment_registration, so view should be the root of that layout.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
