/*
 * Declares typed access to the item_user_data layout, a LinearLayout holding a user email label
 * and a modify area made of a RelativeLayout and its text. A concrete subclass fills the four
 * final fields. The static inflate and bind methods hand R.layout.item_user_data to
 * ViewDataBinding, which builds the registered subclass. The overloads without a component pass
 * DataBindingUtil's default, so callers need only an inflater or a view.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public abstract class ItemUserDataBinding extends ViewDataBinding {
  /**
   * This field receives the layout's root view itself, not a child, so llData and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final TextView txtModify;

  @NonNull
  public final TextView userEmail;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the subclass passes 0
   * since nothing here is observed.
   */
  protected ItemUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llData, RelativeLayout rlModify, TextView txtModify, TextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.rlModify = rlModify;
    this.txtModify = txtModify;
    this.userEmail = userEmail;
  }

  @NonNull
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null to receive the row; list adapters pass
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without any parent, so its top-level layout params stay unresolved until
    // it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_data, null, false, component);
  }

  @NonNull
  public static ItemUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is found by layout ID, so the view must come from an item_user_data
    // inflation.
    return (ItemUserDataBinding)bind(component, view, R.layout.item_user_data);
  }
}
