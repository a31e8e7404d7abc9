package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_region_unavailable.
 * Region-unavailable page: email field, policy consent and the send button.
 */
public abstract class FragmentRegionUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final CheckBox policyCheckbox;

  @NonNull
  public final TextView policyTxt;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentRegionUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendEmail, EditText etEmail, CheckBox policyCheckbox,
      TextView policyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendEmail = btnSendEmail;
    this.etEmail = etEmail;
    this.policyCheckbox = policyCheckbox;
    this.policyTxt = policyTxt;
  }

  @NonNull
  public static FragmentRegionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegionUnavailableBinding>inflateInternal(inflater, R.layout.fragment_region_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegionUnavailableBinding>inflateInternal(inflater, R.layout.fragment_region_unavailable, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_region_unavailable layout.
   */
  public static FragmentRegionUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRegionUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegionUnavailableBinding)bind(component, view, R.layout.fragment_region_unavailable);
  }
}
