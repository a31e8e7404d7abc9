package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_profile_details.
 * Read-only profile details with the edit action.
 */
public abstract class FragmentProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backProfileDetail;

  @NonNull
  public final TextView tvEditUserProfile;

  @NonNull
  public final TextView tvProfileDetailAgerange;

  @NonNull
  public final TextView tvProfileDetailEmail;

  @NonNull
  public final TextView tvProfileDetailUsername;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentProfileDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backProfileDetail, TextView tvEditUserProfile,
      TextView tvProfileDetailAgerange, TextView tvProfileDetailEmail,
      TextView tvProfileDetailUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backProfileDetail = backProfileDetail;
    this.tvEditUserProfile = tvEditUserProfile;
    this.tvProfileDetailAgerange = tvProfileDetailAgerange;
    this.tvProfileDetailEmail = tvProfileDetailEmail;
    this.tvProfileDetailUsername = tvProfileDetailUsername;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile_details layout.
   */
  public static FragmentProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileDetailsBinding)bind(component, view, R.layout.fragment_profile_details);
  }
}
