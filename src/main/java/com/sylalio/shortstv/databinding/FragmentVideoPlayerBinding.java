/*
 * Holds final, typed references to the views of the fragment_video_player layout. It also holds a
 * nested DescriptorLayoutBinding for a layout included inside it. Callers obtain an instance
 * through the static inflate or bind methods, which pass the layout id to ViewDataBinding and
 * receive the concrete FragmentVideoPlayerBindingImpl. The fields range across platform widgets,
 * AppCompat and androidx containers, a Facebook Shimmer container and an ExoPlayer PlayerView. All
 * of them are set once in the constructor.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sylalio.shortstv.R;

/**
 * Every field is final and NonNull, and the constructor assigns each one exactly once.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library, and its shimmer animation is
   * started and stopped by calls on this view.
   */
  @NonNull
  public final ShimmerFrameLayout channelProgress;

  /**
   * descriptor is a binding, not a view. Views of the included layout are reached through its own
   * fields, and its rebinds are tied to this binding.
   */
  @NonNull
  public final DescriptorLayoutBinding descriptor;

  @NonNull
  public final ImageView headerImageview;

  /**
   * iconForwardVideo and iconPlay are plain ImageViews, so any click handling must be attached by
   * the caller.
   */
  @NonNull
  public final ImageView iconForwardVideo;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imageviewPagination;

  @NonNull
  public final ImageView imgBackTmp;

  @NonNull
  public final ImageView imgFavoriteTmp;

  @NonNull
  public final ImageView imgLikeTmp;

  @NonNull
  public final ImageView imgOthertvLogo;

  @NonNull
  public final ImageView imgShortstvLogo;

  @NonNull
  public final ImageView imgWatchLaterTmp;

  /**
   * ivVideoBufferGif is an ImageView; whatever it shows is loaded into it by the caller.
   */
  @NonNull
  public final ImageView ivVideoBufferGif;

  /**
   * Five LinearLayouts group detail rows: cast, country, director, year and parental rating. Each
   * is paired with a label TextView and a detail view further down.
   */
  @NonNull
  public final LinearLayout llParentalRating;

  @NonNull
  public final LinearLayout llVideoCast;

  @NonNull
  public final LinearLayout llVideoCountry;

  @NonNull
  public final LinearLayout llVideoDirector;

  @NonNull
  public final LinearLayout llVideoPlayerDetail;

  @NonNull
  public final LinearLayout llVideoYear;

  /**
   * NestedScrollView comes from androidx.core and allows scrolling content to nest inside other
   * scrolling parents.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout paginationView;

  @NonNull
  public final RelativeLayout playerControlView;

  /**
   * PlayerView comes from ExoPlayer 2 and shows nothing until a player instance is attached to it.
   * videoView2 is a separate platform VideoView.
   */
  @NonNull
  public final PlayerView pvVideoPlayer;

  @NonNull
  public final RelativeLayout rlAutoplay;

  @NonNull
  public final RelativeLayout rlLogoBrands;

  @NonNull
  public final RelativeLayout rlPlayerEventsTmp;

  @NonNull
  public final RelativeLayout rlVideoDetails;

  @NonNull
  public final RelativeLayout rlVideoPayer;

  /**
   * A RecyclerView displays items only after an adapter and a layout manager have been set on it.
   */
  @NonNull
  public final RecyclerView rvChannelVideolist;

  @NonNull
  public final FrameLayout shimLayoutHook;

  /**
   * SwitchCompat comes from AppCompat, so its checked state is read and listened to through that
   * class.
   */
  @NonNull
  public final SwitchCompat switchAutoplay;

  @NonNull
  public final TextView tvAutoplayText;

  @NonNull
  public final TextView tvMore;

  /**
   * The name starts with tv, but the field is typed as an ImageView, so TextView calls will not
   * compile against it.
   */
  @NonNull
  public final ImageView tvParentalRatingDetail;

  @NonNull
  public final TextView tvVideoCast;

  @NonNull
  public final TextView tvVideoCastDetails;

  /**
   * Despite the tv prefix, this is a LinearLayout container, not a TextView.
   */
  @NonNull
  public final LinearLayout tvVideoCastMoreInfo;

  @NonNull
  public final TextView tvVideoCountry;

  @NonNull
  public final TextView tvVideoCountryDetail;

  @NonNull
  public final TextView tvVideoDirector;

  @NonNull
  public final TextView tvVideoDirectorDetail;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoInfoDetails;

  @NonNull
  public final TextView tvVideoParentalRating;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoYear;

  @NonNull
  public final TextView tvVideoYearDetail;

  @NonNull
  public final TextView txtAutoplay;

  /**
   * A platform VideoView that is distinct from the ExoPlayer PlayerView above.
   */
  @NonNull
  public final VideoView videoView2;

  /**
   * Three separator fields with near-identical names are all plain Views with distinct ids, so
   * each must be addressed by its exact spelling.
   */
  @NonNull
  public final View viewVideoDetailsSeperator;

  @NonNull
  public final View viewVideoSeperator;

  @NonNull
  public final View viewVideodetailSeperator;

  /**
   * _localFieldCount sizes the base class's table of observed fields.
   * FragmentVideoPlayerBindingImpl passes 1, for descriptor, and the parameters follow field-name
   * order.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout channelProgress, DescriptorLayoutBinding descriptor,
      ImageView headerImageview, ImageView iconForwardVideo, ImageView iconPlay,
      ImageView imageviewPagination, ImageView imgBackTmp, ImageView imgFavoriteTmp,
      ImageView imgLikeTmp, ImageView imgOthertvLogo, ImageView imgShortstvLogo,
      ImageView imgWatchLaterTmp, ImageView ivVideoBufferGif, LinearLayout llParentalRating,
      LinearLayout llVideoCast, LinearLayout llVideoCountry, LinearLayout llVideoDirector,
      LinearLayout llVideoPlayerDetail, LinearLayout llVideoYear, NestedScrollView nestedScrollview,
      RelativeLayout paginationView, RelativeLayout playerControlView, PlayerView pvVideoPlayer,
      RelativeLayout rlAutoplay, RelativeLayout rlLogoBrands, RelativeLayout rlPlayerEventsTmp,
      RelativeLayout rlVideoDetails, RelativeLayout rlVideoPayer, RecyclerView rvChannelVideolist,
      FrameLayout shimLayoutHook, SwitchCompat switchAutoplay, TextView tvAutoplayText,
      TextView tvMore, ImageView tvParentalRatingDetail, TextView tvVideoCast,
      TextView tvVideoCastDetails, LinearLayout tvVideoCastMoreInfo, TextView tvVideoCountry,
      TextView tvVideoCountryDetail, TextView tvVideoDirector, TextView tvVideoDirectorDetail,
      TextView tvVideoInfo, TextView tvVideoInfoDetails, TextView tvVideoParentalRating,
      TextView tvVideoTitle, TextView tvVideoYear, TextView tvVideoYearDetail, TextView txtAutoplay,
      VideoView videoView2, View viewVideoDetailsSeperator, View viewVideoSeperator,
      View viewVideodetailSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelProgress = channelProgress;
    this.descriptor = descriptor;
    this.headerImageview = headerImageview;
    this.iconForwardVideo = iconForwardVideo;
    this.iconPlay = iconPlay;
    this.imageviewPagination = imageviewPagination;
    this.imgBackTmp = imgBackTmp;
    this.imgFavoriteTmp = imgFavoriteTmp;
    this.imgLikeTmp = imgLikeTmp;
    this.imgOthertvLogo = imgOthertvLogo;
    this.imgShortstvLogo = imgShortstvLogo;
    this.imgWatchLaterTmp = imgWatchLaterTmp;
    this.ivVideoBufferGif = ivVideoBufferGif;
    this.llParentalRating = llParentalRating;
    this.llVideoCast = llVideoCast;
    this.llVideoCountry = llVideoCountry;
    this.llVideoDirector = llVideoDirector;
    this.llVideoPlayerDetail = llVideoPlayerDetail;
    this.llVideoYear = llVideoYear;
    this.nestedScrollview = nestedScrollview;
    this.paginationView = paginationView;
    this.playerControlView = playerControlView;
    this.pvVideoPlayer = pvVideoPlayer;
    this.rlAutoplay = rlAutoplay;
    this.rlLogoBrands = rlLogoBrands;
    this.rlPlayerEventsTmp = rlPlayerEventsTmp;
    this.rlVideoDetails = rlVideoDetails;
    this.rlVideoPayer = rlVideoPayer;
    this.rvChannelVideolist = rvChannelVideolist;
    this.shimLayoutHook = shimLayoutHook;
    this.switchAutoplay = switchAutoplay;
    this.tvAutoplayText = tvAutoplayText;
    this.tvMore = tvMore;
    this.tvParentalRatingDetail = tvParentalRatingDetail;
    this.tvVideoCast = tvVideoCast;
    this.tvVideoCastDetails = tvVideoCastDetails;
    this.tvVideoCastMoreInfo = tvVideoCastMoreInfo;
    this.tvVideoCountry = tvVideoCountry;
    this.tvVideoCountryDetail = tvVideoCountryDetail;
    this.tvVideoDirector = tvVideoDirector;
    this.tvVideoDirectorDetail = tvVideoDirectorDetail;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoInfoDetails = tvVideoInfoDetails;
    this.tvVideoParentalRating = tvVideoParentalRating;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoYear = tvVideoYear;
    this.tvVideoYearDetail = tvVideoYearDetail;
    this.txtAutoplay = txtAutoplay;
    this.videoView2 = videoView2;
    this.viewVideoDetailsSeperator = viewVideoDetailsSeperator;
    this.viewVideoSeperator = viewVideoSeperator;
    this.viewVideodetailSeperator = viewVideodetailSeperator;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning. When it is true, the inflated root is
    // added to root.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_video_player. The cast relies on that layout id
    // producing this binding type.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
