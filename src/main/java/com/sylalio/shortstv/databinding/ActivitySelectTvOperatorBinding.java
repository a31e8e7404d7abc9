package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_select_tv_operator.
 * TV-provider picker: the two fixed login choices, the operator grid, a loading image and the
 * continue button.
 */
public abstract class ActivitySelectTvOperatorBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView loginWithDirecttv;

  @NonNull
  public final TextView loginWithShortstv;

  @NonNull
  public final ImageView refreshLine;

  @NonNull
  public final RecyclerView rvSelectOperator;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivitySelectTvOperatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonContinue, TextView loginWithDirecttv,
      TextView loginWithShortstv, ImageView refreshLine, RecyclerView rvSelectOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.loginWithDirecttv = loginWithDirecttv;
    this.loginWithShortstv = loginWithShortstv;
    this.refreshLine = refreshLine;
    this.rvSelectOperator = rvSelectOperator;
  }

  @NonNull
  public static ActivitySelectTvOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTvOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTvOperatorBinding>inflateInternal(inflater, R.layout.activity_select_tv_operator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTvOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTvOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTvOperatorBinding>inflateInternal(inflater, R.layout.activity_select_tv_operator, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_select_tv_operator layout.
   */
  public static ActivitySelectTvOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectTvOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectTvOperatorBinding)bind(component, view, R.layout.activity_select_tv_operator);
  }
}
