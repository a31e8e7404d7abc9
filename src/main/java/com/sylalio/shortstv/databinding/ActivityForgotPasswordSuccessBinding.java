package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_forgot_password_success.
 * Shown after the reset email was sent: a title, a message and the sign-in button.
 */
public abstract class ActivityForgotPasswordSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final TextView textNoSubscription;

  @NonNull
  public final TextView textSuccess;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityForgotPasswordSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSignIn, TextView textNoSubscription,
      TextView textSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.textNoSubscription = textNoSubscription;
    this.textSuccess = textSuccess;
  }

  @NonNull
  public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordSuccessBinding>inflateInternal(inflater, R.layout.activity_forgot_password_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordSuccessBinding>inflateInternal(inflater, R.layout.activity_forgot_password_success, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_forgot_password_success layout.
   */
  public static ActivityForgotPasswordSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityForgotPasswordSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordSuccessBinding)bind(component, view, R.layout.activity_forgot_password_success);
  }
}
