/*
 * Declares the data-binding entry points for item_info_page. Each inflate and bind overload
 * resolves to ViewDataBinding's shared machinery, using either the default binding component or
 * one passed in. Callers receive this abstract type, and ItemInfoPageBindingImpl supplies the
 * concrete behaviour.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public abstract class ItemInfoPageBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ItemInfoPageBindingImpl passes 0.
   */
  protected ItemInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_info_page under root, attaches it when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<ItemInfoPageBinding>inflateInternal(inflater, R.layout.item_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInfoPageBinding>inflateInternal(inflater, R.layout.item_info_page, null, false, component);
  }

  public static ItemInfoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout ID to ViewDataBinding's static bind, which resolves the binding
    // class for that layout. The cast assumes the view came from item_info_page.
    return (ItemInfoPageBinding)bind(component, view, R.layout.item_info_page);
  }
}
