/*
 * Declares the abstract data-binding base for the fragment_watch_later layout, which holds final
 * references to seven of its views. The static inflate and bind overloads that take no component
 * fetch DataBindingUtil's default component and delegate to the overloads that take one. Those
 * overloads pass the R.layout.fragment_watch_later id to ViewDataBinding's inflateInternal or bind
 * and return the result as this type. The constructor hands the component, root and local field
 * count to ViewDataBinding and then stores each view, so a subclass supplies all views in one
 * call.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Abstract, so instances come from a subclass constructor that resolves every view before passing
 * it in; the fields are final and set once.
 */
public abstract class FragmentWatchLaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCloseWatchLater;

  @NonNull
  public final LinearLayout layWatchLater;

  @NonNull
  public final RelativeLayout rl2WatchLater;

  @NonNull
  public final RelativeLayout rlWatchLater;

  @NonNull
  public final RelativeLayout toolbarMychannels;

  @NonNull
  public final TextView tvWatchlater;

  @NonNull
  public final TextView tvWatchlaterSelect;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected FragmentWatchLaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCloseWatchLater, LinearLayout layWatchLater, RelativeLayout rl2WatchLater,
      RelativeLayout rlWatchLater, RelativeLayout toolbarMychannels, TextView tvWatchlater,
      TextView tvWatchlaterSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseWatchLater = imgCloseWatchLater;
    this.layWatchLater = layWatchLater;
    this.rl2WatchLater = rl2WatchLater;
    this.rlWatchLater = rlWatchLater;
    this.toolbarMychannels = toolbarMychannels;
    this.tvWatchlater = tvWatchlater;
    this.tvWatchlaterSelect = tvWatchlaterSelect;
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pick one; the work happens in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag go straight to inflateInternal, so root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_watch_later, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere
    // and the caller must add it to a view tree.
    return ViewDataBinding.<FragmentWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_watch_later, null, false, component);
  }

  public static FragmentWatchLaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchLaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a FragmentWatchLaterBinding; a
    // view from another layout would not satisfy that.
    return (FragmentWatchLaterBinding)bind(component, view, R.layout.fragment_watch_later);
  }
}
