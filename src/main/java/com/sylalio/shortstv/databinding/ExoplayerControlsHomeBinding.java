/*
 * Declares the data-binding holder for the exoplayer_controls_home layout, with twenty-two typed
 * view fields assigned once in the constructor. The static inflate overloads load the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated through ViewDataBinding.bind. In both, R.layout.exoplayer_controls_home names the
 * layout. Being abstract, the class never creates itself, so callers always receive a concrete
 * subclass that has filled the fields. Each overload without a component argument forwards to a
 * deprecated one, passing DataBindingUtil.getDefaultComponent().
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

public abstract class ExoplayerControlsHomeBinding extends ViewDataBinding {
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
     * The progress bar is ExoPlayer's DefaultTimeBar, the one field whose type comes from that
     * library rather than the platform.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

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

    /**
     * The branding container is a RelativeLayout stored under rlBranding.
     */
    @NonNull
    public final RelativeLayout rlBranding;

    @NonNull
    public final RelativeLayout rlPlayPause;

    @NonNull
    public final RelativeLayout rlPlayerEvents;

    @NonNull
    public final LinearLayout rlPlayerOnVideoDetails;

    @NonNull
    public final TextView tvOnvideoDescrition;

    @NonNull
    public final TextView tvOnvideoTitle;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The views follow in a fixed order
     * that any subclass must match position by position, or fields receive the wrong views or a
     * cast fails.
     */
    protected ExoplayerControlsHomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView exoDuration, FrameLayout exoFullscreenButton,
            ImageView exoFullscreenIcon, ImageView exoNext2, ImageView exoPause, ImageView exoPlay,
            TextView exoPosition, DefaultTimeBar exoProgress, ImageButton exoReplay,
            ImageView exoSubtitleIcon, ImageView imgBack, ImageView imgBrandingLogo,
            ImageView imgFavorite, ImageView imgLike, ImageView imgShortstvLogo,
            ImageView imgWatchLater, RelativeLayout rlBranding, RelativeLayout rlPlayPause,
            RelativeLayout rlPlayerEvents, LinearLayout rlPlayerOnVideoDetails,
            TextView tvOnvideoDescrition, TextView tvOnvideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.rlBranding = rlBranding;
        this.rlPlayPause = rlPlayPause;
        this.rlPlayerEvents = rlPlayerEvents;
        this.rlPlayerOnVideoDetails = rlPlayerOnVideoDetails;
        this.tvOnvideoDescrition = tvOnvideoDescrition;
        this.tvOnvideoTitle = tvOnvideoTitle;
    }

    @NonNull
    public static ExoplayerControlsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receive DataBindingComponent instance as type, Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ExoplayerControlsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates under root, attaching it only when attachToRoot is true, and
        // returns the binding registered for this layout id.
        return ViewDataBinding.<ExoplayerControlsHomeBinding>inflateInternal(inflater, R.layout.exoplayer_controls_home, root, attachToRoot, component);
    }

    @NonNull
    public static ExoplayerControlsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receive DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ExoplayerControlsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false means the tree is inflated standalone, with no parent layout
        // params.
        return ViewDataBinding.<ExoplayerControlsHomeBinding>inflateInternal(inflater, R.layout.exoplayer_controls_home, null, false, component);
    }

    public static ExoplayerControlsHomeBinding bind(@NonNull View view) {
        // Binds with the default component, matching the inflate overloads without a component
        // argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receive DataBindingComponent instance as type, Use {@link #bind(View)}
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ExoplayerControlsHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that bind returns; the layout id identifies which
        // binding the view should carry.
        return (ExoplayerControlsHomeBinding)bind(component, view, R.layout.exoplayer_controls_home);
    }
}
