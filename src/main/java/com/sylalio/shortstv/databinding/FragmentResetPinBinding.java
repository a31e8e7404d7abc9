/*
 * Holds direct references to the seventeen views of the fragment_reset_pin layout and offers
 * static factories that inflate or bind that layout. The views are a toolbar with a back image,
 * three PIN EditTexts (old, new and confirm) with their rows and labels, and text views for
 * require, forgot-PIN, save and two blanks. The abstract class only stores what its constructor
 * receives, and a concrete subclass supplies the views after locating them in the inflated tree.
 * Callers get an instance through inflate or bind and then read the public fields instead of
 * calling findViewById.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public abstract class FragmentResetPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backResetPin;

  @NonNull
  public final EditText etConfirmNewPin;

  @NonNull
  public final EditText etNewPin;

  @NonNull
  public final EditText etOldPin;

  @NonNull
  public final RelativeLayout layResetPin;

  @NonNull
  public final LinearLayout rlConfirmPin;

  @NonNull
  public final LinearLayout rlNewPin;

  @NonNull
  public final LinearLayout rlOldPin;

  @NonNull
  public final TextView textNewPin;

  @NonNull
  public final TextView textOldPin;

  @NonNull
  public final TextView textProfileDetailUsername;

  @NonNull
  public final RelativeLayout toolbarResetPin;

  @NonNull
  public final TextView tvBlank1;

  @NonNull
  public final TextView tvBlank2;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvSavePin;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields. The view arguments are assigned by position, so a caller that swaps two of the same
   * type still compiles but fills the wrong field; swapping etNewPin and etOldPin is one example.
   */
  protected FragmentResetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backResetPin, EditText etConfirmNewPin, EditText etNewPin, EditText etOldPin,
      RelativeLayout layResetPin, LinearLayout rlConfirmPin, LinearLayout rlNewPin,
      LinearLayout rlOldPin, TextView textNewPin, TextView textOldPin,
      TextView textProfileDetailUsername, RelativeLayout toolbarResetPin, TextView tvBlank1,
      TextView tvBlank2, TextView tvForgotPin, TextView tvRequire, TextView tvSavePin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backResetPin = backResetPin;
    this.etConfirmNewPin = etConfirmNewPin;
    this.etNewPin = etNewPin;
    this.etOldPin = etOldPin;
    this.layResetPin = layResetPin;
    this.rlConfirmPin = rlConfirmPin;
    this.rlNewPin = rlNewPin;
    this.rlOldPin = rlOldPin;
    this.textNewPin = textNewPin;
    this.textOldPin = textOldPin;
    this.textProfileDetailUsername = textProfileDetailUsername;
    this.toolbarResetPin = toolbarResetPin;
    this.tvBlank1 = tvBlank1;
    this.tvBlank2 = tvBlank2;
    this.tvForgotPin = tvForgotPin;
    this.tvRequire = tvRequire;
    this.tvSavePin = tvSavePin;
  }

  /**
   * Inflates into the given parent with the default binding component. With attachToRoot false,
   * the parent only supplies layout parameters and the caller adds the view itself, as a
   * fragment's onCreateView does.
   */
  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component. inflateInternal inflates
   * R.layout.fragment_reset_pin and returns the binding created for its root.
   */
  @Deprecated
  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_reset_pin, using the default component.
   */
  @NonNull
  public static FragmentResetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id typed as ViewDataBinding, hence the
    // cast.
    return (FragmentResetPinBinding)bind(component, view, R.layout.fragment_reset_pin);
  }
}
