package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_login.
 * Sign-in screen: email and password with their error rows, the sign-in button and the links to
 * the other entry points.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton buttonSignIn;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final ImageView imageviewEmailError;

  @NonNull
  public final ImageView imageviewPasswordError;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final TextView shortstvTitle;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView textActivate;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textSelectTvProvider;

  @NonNull
  public final TextView textviewEmailError;

  @NonNull
  public final TextView textviewPasswordError;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton buttonSignIn, EditText emailEdittext, ImageView imageviewEmailError,
      ImageView imageviewPasswordError, EditText passwordEdittext, TextView shortstvTitle,
      TextView signUp, TextView textActivate, TextView textForgotPassword,
      TextView textSelectTvProvider, TextView textviewEmailError, TextView textviewPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.emailEdittext = emailEdittext;
    this.imageviewEmailError = imageviewEmailError;
    this.imageviewPasswordError = imageviewPasswordError;
    this.passwordEdittext = passwordEdittext;
    this.shortstvTitle = shortstvTitle;
    this.signUp = signUp;
    this.textActivate = textActivate;
    this.textForgotPassword = textForgotPassword;
    this.textSelectTvProvider = textSelectTvProvider;
    this.textviewEmailError = textviewEmailError;
    this.textviewPasswordError = textviewPasswordError;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
