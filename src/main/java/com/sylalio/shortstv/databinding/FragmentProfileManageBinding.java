package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_profile_manage.
 * Profile management: main user row, additional profiles list and the add action.
 */
public abstract class FragmentProfileManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backProfileManage;

  @NonNull
  public final RelativeLayout rlProfileMainUser;

  @NonNull
  public final RecyclerView rvAdditionalProfiles;

  @NonNull
  public final TextView tvAdditionaluserTxt;

  @NonNull
  public final TextView tvMainProfileUser;

  @NonNull
  public final TextView tvProfileAddNew;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentProfileManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backProfileManage, RelativeLayout rlProfileMainUser,
      RecyclerView rvAdditionalProfiles, TextView tvAdditionaluserTxt, TextView tvMainProfileUser,
      TextView tvProfileAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backProfileManage = backProfileManage;
    this.rlProfileMainUser = rlProfileMainUser;
    this.rvAdditionalProfiles = rvAdditionalProfiles;
    this.tvAdditionaluserTxt = tvAdditionaluserTxt;
    this.tvMainProfileUser = tvMainProfileUser;
    this.tvProfileAddNew = tvProfileAddNew;
  }

  @NonNull
  public static FragmentProfileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileManageBinding>inflateInternal(inflater, R.layout.fragment_profile_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileManageBinding>inflateInternal(inflater, R.layout.fragment_profile_manage, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile_manage layout.
   */
  public static FragmentProfileManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileManageBinding)bind(component, view, R.layout.fragment_profile_manage);
  }
}
