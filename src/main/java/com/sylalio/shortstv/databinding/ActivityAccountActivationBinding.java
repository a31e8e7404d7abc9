package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_account_activation.
 * Account activation screen: email, password and confirmation with their error rows, terms consent
 * and the activate button.
 */
public abstract class ActivityAccountActivationBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton buttonActivate;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText confirmPasswordEdittext;

  @NonNull
  public final EditText createPasswordEdittext;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final ImageView imageviewConfirmPasswordError;

  @NonNull
  public final ImageView imageviewCreatePasswordError;

  @NonNull
  public final ImageView imageviewEmailError;

  @NonNull
  public final LinearLayout rlActivationScreen;

  @NonNull
  public final TextView textAlreadyActivatedAccount;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView textviewConfirmPasswordError;

  @NonNull
  public final TextView textviewCreatePasswordError;

  @NonNull
  public final TextView textviewEmailError;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityAccountActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton buttonActivate, CheckBox checkbox,
      EditText confirmPasswordEdittext, EditText createPasswordEdittext, EditText emailEdittext,
      ImageView imageviewConfirmPasswordError, ImageView imageviewCreatePasswordError,
      ImageView imageviewEmailError, LinearLayout rlActivationScreen,
      TextView textAlreadyActivatedAccount, TextView textPrivacyPolicy, TextView textTerms,
      TextView textviewConfirmPasswordError, TextView textviewCreatePasswordError,
      TextView textviewEmailError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.checkbox = checkbox;
    this.confirmPasswordEdittext = confirmPasswordEdittext;
    this.createPasswordEdittext = createPasswordEdittext;
    this.emailEdittext = emailEdittext;
    this.imageviewConfirmPasswordError = imageviewConfirmPasswordError;
    this.imageviewCreatePasswordError = imageviewCreatePasswordError;
    this.imageviewEmailError = imageviewEmailError;
    this.rlActivationScreen = rlActivationScreen;
    this.textAlreadyActivatedAccount = textAlreadyActivatedAccount;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTerms = textTerms;
    this.textviewConfirmPasswordError = textviewConfirmPasswordError;
    this.textviewCreatePasswordError = textviewCreatePasswordError;
    this.textviewEmailError = textviewEmailError;
  }

  @NonNull
  public static ActivityAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountActivationBinding>inflateInternal(inflater, R.layout.activity_account_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountActivationBinding>inflateInternal(inflater, R.layout.activity_account_activation, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_account_activation layout.
   */
  public static ActivityAccountActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountActivationBinding)bind(component, view, R.layout.activity_account_activation);
  }
}
