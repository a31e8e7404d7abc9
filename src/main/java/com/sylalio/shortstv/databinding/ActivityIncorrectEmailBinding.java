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
 * Generated-style data binding for layout activity_incorrect_email.
 * Shown when the reset email is rejected: a title, a message and the sign-in button.
 */
public abstract class ActivityIncorrectEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final TextView textIncorrectEmail;

  @NonNull
  public final TextView textNoSubscription;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityIncorrectEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSignIn, TextView textIncorrectEmail,
      TextView textNoSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.textIncorrectEmail = textIncorrectEmail;
    this.textNoSubscription = textNoSubscription;
  }

  @NonNull
  public static ActivityIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncorrectEmailBinding>inflateInternal(inflater, R.layout.activity_incorrect_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncorrectEmailBinding>inflateInternal(inflater, R.layout.activity_incorrect_email, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_incorrect_email layout.
   */
  public static ActivityIncorrectEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIncorrectEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIncorrectEmailBinding)bind(component, view, R.layout.activity_incorrect_email);
  }
}
