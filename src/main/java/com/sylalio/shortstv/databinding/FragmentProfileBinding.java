package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_profile.
 * Profile page: picture, name, email, account settings rows, parental-control switch, sign-out and
 * a shimmer placeholder.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ShimmerFrameLayout channelProgress;

  @NonNull
  public final FrameLayout flShimmerLayout;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final RelativeLayout rlProfileAdd;

  @NonNull
  public final RelativeLayout rlProfileChangePassword;

  @NonNull
  public final RelativeLayout rlProfileManage;

  @NonNull
  public final RelativeLayout rlProfileParentalControl;

  @NonNull
  public final RelativeLayout rlProfileResetPin;

  /**
   * Binding of an included layout; its views are reached through this object.
   */
  @NonNull
  public final LayShimmerMychannelBinding shimLayoutHook;

  @NonNull
  public final SwitchCompat switchProfileParentalControl;

  @NonNull
  public final TextView tvProfileSignout;

  @NonNull
  public final TextView tvProfileSwitch;

  @NonNull
  public final TextView tvProfileUseremail;

  @NonNull
  public final TextView tvProfileUsername;

  @NonNull
  public final TextView txtAccountSetting;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ShimmerFrameLayout channelProgress, FrameLayout flShimmerLayout,
      ImageView imgUserProfile, RelativeLayout rlProfileAdd, RelativeLayout rlProfileChangePassword,
      RelativeLayout rlProfileManage, RelativeLayout rlProfileParentalControl,
      RelativeLayout rlProfileResetPin, LayShimmerMychannelBinding shimLayoutHook,
      SwitchCompat switchProfileParentalControl, TextView tvProfileSignout,
      TextView tvProfileSwitch, TextView tvProfileUseremail, TextView tvProfileUsername,
      TextView txtAccountSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.channelProgress = channelProgress;
    this.flShimmerLayout = flShimmerLayout;
    this.imgUserProfile = imgUserProfile;
    this.rlProfileAdd = rlProfileAdd;
    this.rlProfileChangePassword = rlProfileChangePassword;
    this.rlProfileManage = rlProfileManage;
    this.rlProfileParentalControl = rlProfileParentalControl;
    this.rlProfileResetPin = rlProfileResetPin;
    this.shimLayoutHook = shimLayoutHook;
    this.switchProfileParentalControl = switchProfileParentalControl;
    this.tvProfileSignout = tvProfileSignout;
    this.tvProfileSwitch = tvProfileSwitch;
    this.tvProfileUseremail = tvProfileUseremail;
    this.tvProfileUsername = tvProfileUsername;
    this.txtAccountSetting = txtAccountSetting;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
