package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_directv.
 * DIRECTV sign-in web page with a back button and a loading image.
 */
public abstract class ActivityDirectvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageviewLoader;

  @NonNull
  public final WebView webview;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityDirectvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView imageviewLoader, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageviewLoader = imageviewLoader;
    this.webview = webview;
  }

  @NonNull
  public static ActivityDirectvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDirectvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectvBinding>inflateInternal(inflater, R.layout.activity_directv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDirectvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectvBinding>inflateInternal(inflater, R.layout.activity_directv, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_directv layout.
   */
  public static ActivityDirectvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDirectvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDirectvBinding)bind(component, view, R.layout.activity_directv);
  }
}
