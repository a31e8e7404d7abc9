package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_add_new_profile.
 * Add-profile form: username, age-range row and the add button.
 */
public abstract class FragmentAddNewProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backAddNewProfile;

  @NonNull
  public final EditText etNewProfileUsername;

  @NonNull
  public final RelativeLayout rlNewProfileUserAgerange;

  @NonNull
  public final CircularProgressButton tvProfileAddNew;

  @NonNull
  public final TextView tvProfileAgerange;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentAddNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAddNewProfile, EditText etNewProfileUsername,
      RelativeLayout rlNewProfileUserAgerange, CircularProgressButton tvProfileAddNew,
      TextView tvProfileAgerange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAddNewProfile = backAddNewProfile;
    this.etNewProfileUsername = etNewProfileUsername;
    this.rlNewProfileUserAgerange = rlNewProfileUserAgerange;
    this.tvProfileAddNew = tvProfileAddNew;
    this.tvProfileAgerange = tvProfileAgerange;
  }

  @NonNull
  public static FragmentAddNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewProfileBinding>inflateInternal(inflater, R.layout.fragment_add_new_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewProfileBinding>inflateInternal(inflater, R.layout.fragment_add_new_profile, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_add_new_profile layout.
   */
  public static FragmentAddNewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAddNewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddNewProfileBinding)bind(component, view, R.layout.fragment_add_new_profile);
  }
}
