package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_profile_switch.
 * Profile switcher grid.
 */
public abstract class FragmentProfileSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backProfileSwitch;

  @NonNull
  public final RecyclerView rvUserProfiles;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentProfileSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backProfileSwitch, RecyclerView rvUserProfiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backProfileSwitch = backProfileSwitch;
    this.rvUserProfiles = rvUserProfiles;
  }

  @NonNull
  public static FragmentProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileSwitchBinding>inflateInternal(inflater, R.layout.fragment_profile_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileSwitchBinding>inflateInternal(inflater, R.layout.fragment_profile_switch, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile_switch layout.
   */
  public static FragmentProfileSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileSwitchBinding)bind(component, view, R.layout.fragment_profile_switch);
  }
}
