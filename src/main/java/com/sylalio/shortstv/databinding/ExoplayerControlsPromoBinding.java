/*
 * Holds the 22 views of the promo player-control layout as final public fields, so callers reach
 * each view without findViewById. Every static inflate and bind overload without a component
 * argument supplies DataBindingUtil's default component and hands off to the deprecated
 * Object-typed form, which passes this layout's resource id to ViewDataBinding. The concrete
 * subclass finds the views by id and passes them to the protected constructor in one fixed
 * positional order, which must stay in step with the fields.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout exoplayer_controls_promo.
 * Player controls of the promo video. The exo_* ids are the ones PlayerControlView looks up.
 */
public abstract class ExoplayerControlsPromoBinding extends ViewDataBinding {
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageView exoNext2;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the player library's DefaultTimeBar, so the Impl's cast of slot 18 only succeeds if
   * the layout declares that exact view class.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Unlike play and pause, which are ImageViews, replay is an ImageButton; changing the layout's
   * tag requires changing this type and the Impl's cast together.
   */
  @NonNull
  public final ImageButton exoReplay;

  @NonNull
  public final ImageView exoSubtitleIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBrandingLogo;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShortstvLogo;

  @NonNull
  public final ImageView imgWatchLater;

  @NonNull
  public final RelativeLayout rlBrandingPromo;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlPlayerEvents;

  /**
   * Named with the rl prefix yet typed LinearLayout; the type follows the layout's actual view,
   * not the name.
   */
  @NonNull
  public final LinearLayout rlPlayerOnVideoDetails;

  @NonNull
  public final TextView tvOnvideoDescrition;

  @NonNull
  public final TextView tvOnvideoTitle;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected ExoplayerControlsPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exoDuration, FrameLayout exoFullscreenButton,
      ImageView exoFullscreenIcon, ImageView exoNext2, ImageView exoPause, ImageView exoPlay,
      TextView exoPosition, DefaultTimeBar exoProgress, ImageButton exoReplay,
      ImageView exoSubtitleIcon, ImageView imgBack, ImageView imgBrandingLogo,
      ImageView imgFavorite, ImageView imgLike, ImageView imgShortstvLogo, ImageView imgWatchLater,
      RelativeLayout rlBrandingPromo, RelativeLayout rlPlayPause, RelativeLayout rlPlayerEvents,
      LinearLayout rlPlayerOnVideoDetails, TextView tvOnvideoDescrition, TextView tvOnvideoTitle) {
    // Zero local fields means the base class sets up no observable-field listeners for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final, so each must be assigned exactly once here; adding a view means adding
    // a field, a parameter in the same alphabetical position and an Impl argument.
    this.exoDuration = exoDuration;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoNext2 = exoNext2;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoReplay = exoReplay;
    this.exoSubtitleIcon = exoSubtitleIcon;
    this.imgBack = imgBack;
    this.imgBrandingLogo = imgBrandingLogo;
    this.imgFavorite = imgFavorite;
    this.imgLike = imgLike;
    this.imgShortstvLogo = imgShortstvLogo;
    this.imgWatchLater = imgWatchLater;
    this.rlBrandingPromo = rlBrandingPromo;
    this.rlPlayPause = rlPlayPause;
    this.rlPlayerEvents = rlPlayerEvents;
    this.rlPlayerOnVideoDetails = rlPlayerOnVideoDetails;
    this.tvOnvideoDescrition = tvOnvideoDescrition;
    this.tvOnvideoTitle = tvOnvideoTitle;
  }

  @NonNull
  public static ExoplayerControlsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any globally set DataBindingComponent in effect for
    // plain inflate calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ExoplayerControlsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the result is cast to this
    // type through the generic parameter.
    return ViewDataBinding.<ExoplayerControlsPromoBinding>inflateInternal(inflater, R.layout.exoplayer_controls_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ExoplayerControlsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ExoplayerControlsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated detached and without parent
    // layout params; the caller adds it to a hierarchy later.
    return ViewDataBinding.<ExoplayerControlsPromoBinding>inflateInternal(inflater, R.layout.exoplayer_controls_promo, null, false, component);
  }

  /**
   * view must be the root of an inflated exoplayer_controls_promo layout.
   */
  public static ExoplayerControlsPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ExoplayerControlsPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this type, so view must really be
    // this layout's root.
    return (ExoplayerControlsPromoBinding)bind(component, view, R.layout.exoplayer_controls_promo);
  }
}
