package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout activity_incorrect_email_video.
 * Promo-video variant of the incorrect-email screen: the player (controls from
 * exoplayer_controls_promo), its overlays, the message and two buttons.
 */
public abstract class ActivityIncorrectEmailVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonActivate;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final ImageView headerImageview;

  @NonNull
  public final ImageView imgOthertvLogo;

  @NonNull
  public final RelativeLayout playerControlView;

  @NonNull
  public final RelativeLayout rlVideoPayer;

  @NonNull
  public final TextView textIncorrectEmail;

  @NonNull
  public final TextView textNoSubscription;

  @NonNull
  public final ImageView videoBufferGifLayout;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ActivityIncorrectEmailVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonActivate, Button buttonSignIn, ImageView headerImageview,
      ImageView imgOthertvLogo, RelativeLayout playerControlView, RelativeLayout rlVideoPayer,
      TextView textIncorrectEmail, TextView textNoSubscription, ImageView videoBufferGifLayout,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.buttonSignIn = buttonSignIn;
    this.headerImageview = headerImageview;
    this.imgOthertvLogo = imgOthertvLogo;
    this.playerControlView = playerControlView;
    this.rlVideoPayer = rlVideoPayer;
    this.textIncorrectEmail = textIncorrectEmail;
    this.textNoSubscription = textNoSubscription;
    this.videoBufferGifLayout = videoBufferGifLayout;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityIncorrectEmailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIncorrectEmailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncorrectEmailVideoBinding>inflateInternal(inflater, R.layout.activity_incorrect_email_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncorrectEmailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIncorrectEmailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncorrectEmailVideoBinding>inflateInternal(inflater, R.layout.activity_incorrect_email_video, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_incorrect_email_video layout.
   */
  public static ActivityIncorrectEmailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIncorrectEmailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIncorrectEmailVideoBinding)bind(component, view, R.layout.activity_incorrect_email_video);
  }
}
