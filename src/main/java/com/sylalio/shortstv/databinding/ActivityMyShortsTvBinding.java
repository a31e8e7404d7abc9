package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_my_shorts_tv.
 * My-ShortsTV shell: the fragment container {@code myshortstv_container} above the bottom tab bar.
 */
public abstract class ActivityMyShortsTvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout channelsLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout libraryLayout;

  @NonNull
  public final View lineRed;

  @NonNull
  public final FrameLayout myshortstvContainer;

  @NonNull
  public final LinearLayout shortstvLayout;

  @NonNull
  public final TextView textviewChannels;

  @NonNull
  public final TextView textviewHome;

  @NonNull
  public final TextView textviewLibrary;

  @NonNull
  public final TextView textviewShortstv;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityMyShortsTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenu, LinearLayout channelsLayout, LinearLayout homeLayout,
      LinearLayout libraryLayout, View lineRed, FrameLayout myshortstvContainer,
      LinearLayout shortstvLayout, TextView textviewChannels, TextView textviewHome,
      TextView textviewLibrary, TextView textviewShortstv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.channelsLayout = channelsLayout;
    this.homeLayout = homeLayout;
    this.libraryLayout = libraryLayout;
    this.lineRed = lineRed;
    this.myshortstvContainer = myshortstvContainer;
    this.shortstvLayout = shortstvLayout;
    this.textviewChannels = textviewChannels;
    this.textviewHome = textviewHome;
    this.textviewLibrary = textviewLibrary;
    this.textviewShortstv = textviewShortstv;
  }

  @NonNull
  public static ActivityMyShortsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyShortsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyShortsTvBinding>inflateInternal(inflater, R.layout.activity_my_shorts_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyShortsTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyShortsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyShortsTvBinding>inflateInternal(inflater, R.layout.activity_my_shorts_tv, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_shorts_tv layout.
   */
  public static ActivityMyShortsTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyShortsTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyShortsTvBinding)bind(component, view, R.layout.activity_my_shorts_tv);
  }
}
