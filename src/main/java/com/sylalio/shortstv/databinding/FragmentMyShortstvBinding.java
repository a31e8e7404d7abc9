/*
 * Holds typed, final references to the views of the fragment_my_shortstv layout. It also offers
 * static factories that either inflate that layout or attach to a root that is already inflated.
 * Every factory ends in a ViewDataBinding library call keyed by R.layout.fragment_my_shortstv, and
 * that call yields a concrete subclass. The subclass locates the views and hands them to the
 * protected constructor, which only stores them. Callers then read the public fields instead of
 * looking views up. The shorter overloads differ only in supplying the default binding component,
 * and for the one-argument inflate, a null parent with no attachment.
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

public abstract class FragmentMyShortstvBinding extends ViewDataBinding {
  /**
   * Shimmer placeholder container; the subclass fills its slot without an id-table entry and
   * clears the view's tag right after mapping.
   */
  @NonNull
  public final ShimmerFrameLayout channelProgress;

  @NonNull
  public final ImageView headerImageview;

  @NonNull
  public final ImageView iconForwardVideo;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imageviewPagination;

  @NonNull
  public final ImageView imgBackMst;

  @NonNull
  public final ImageView imgFavoriteMst;

  @NonNull
  public final ImageView imgLikeMst;

  @NonNull
  public final ImageView imgOthertvLogo;

  @NonNull
  public final ImageView imgShortstvLogo;

  @NonNull
  public final ImageView imgWatchLaterMst;

  @NonNull
  public final ImageView ivVideoBufferGif;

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

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout paginationView;

  @NonNull
  public final RelativeLayout playerControlView;

  /**
   * ExoPlayer PlayerView, separate from the platform VideoView held in videoView2; each is mapped
   * from its own id.
   */
  @NonNull
  public final PlayerView pvVideoPlayer;

  @NonNull
  public final RelativeLayout rlAutoplay;

  @NonNull
  public final RelativeLayout rlLogoBrands;

  @NonNull
  public final RelativeLayout rlPlayerEventsMst;

  @NonNull
  public final RelativeLayout rlVideoDetails;

  @NonNull
  public final RelativeLayout rlVideoPayer;

  @NonNull
  public final RecyclerView rvChannelVideolist;

  /**
   * A plain FrameLayout here, whereas the mychannels binding exposes its shim_layout_hook as a
   * nested binding object.
   */
  @NonNull
  public final FrameLayout shimLayoutHook;

  @NonNull
  public final SwitchCompat switchAutoplay;

  @NonNull
  public final TextView tvAutoplayText;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as ImageView despite its tv prefix, so it takes an image rather than text, and casting
   * it to TextView would throw.
   */
  @NonNull
  public final ImageView tvParentalRatingDetail;

  @NonNull
  public final TextView tvVideoCast;

  @NonNull
  public final TextView tvVideoCastDetails;

  /**
   * A LinearLayout container rather than a TextView, so it has no setText; text goes into child
   * views.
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

  @NonNull
  public final VideoView videoView2;

  @NonNull
  public final View viewVideoDetailsSeperator;

  @NonNull
  public final View viewVideoSeperator;

  /**
   * Three separator fields with near-identical names map to three different ids:
   * view_video_details_seperator, view_video_seperator and view_videodetail_seperator.
   */
  @NonNull
  public final View viewVideodetailSeperator;

  /**
   * Only assigns fields. The subclass passes its mapped views in exactly this parameter order, so
   * reordering or adding a parameter must be mirrored there. Eleven ImageView parameters sit next
   * to each other, and a swap among them would still compile but put views in the wrong fields.
   */
  protected FragmentMyShortstvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout channelProgress, ImageView headerImageview, ImageView iconForwardVideo,
      ImageView iconPlay, ImageView imageviewPagination, ImageView imgBackMst,
      ImageView imgFavoriteMst, ImageView imgLikeMst, ImageView imgOthertvLogo,
      ImageView imgShortstvLogo, ImageView imgWatchLaterMst, ImageView ivVideoBufferGif,
      LinearLayout llParentalRating, LinearLayout llVideoCast, LinearLayout llVideoCountry,
      LinearLayout llVideoDirector, LinearLayout llVideoPlayerDetail, LinearLayout llVideoYear,
      NestedScrollView nestedScrollview, RelativeLayout paginationView,
      RelativeLayout playerControlView, PlayerView pvVideoPlayer, RelativeLayout rlAutoplay,
      RelativeLayout rlLogoBrands, RelativeLayout rlPlayerEventsMst, RelativeLayout rlVideoDetails,
      RelativeLayout rlVideoPayer, RecyclerView rvChannelVideolist, FrameLayout shimLayoutHook,
      SwitchCompat switchAutoplay, TextView tvAutoplayText, TextView tvMore,
      ImageView tvParentalRatingDetail, TextView tvVideoCast, TextView tvVideoCastDetails,
      LinearLayout tvVideoCastMoreInfo, TextView tvVideoCountry, TextView tvVideoCountryDetail,
      TextView tvVideoDirector, TextView tvVideoDirectorDetail, TextView tvVideoInfo,
      TextView tvVideoInfoDetails, TextView tvVideoParentalRating, TextView tvVideoTitle,
      TextView tvVideoYear, TextView tvVideoYearDetail, TextView txtAutoplay, VideoView videoView2,
      View viewVideoDetailsSeperator, View viewVideoSeperator, View viewVideodetailSeperator) {
    // The local field count tells the library how many observable fields this binding tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelProgress = channelProgress;
    this.headerImageview = headerImageview;
    this.iconForwardVideo = iconForwardVideo;
    this.iconPlay = iconPlay;
    this.imageviewPagination = imageviewPagination;
    this.imgBackMst = imgBackMst;
    this.imgFavoriteMst = imgFavoriteMst;
    this.imgLikeMst = imgLikeMst;
    this.imgOthertvLogo = imgOthertvLogo;
    this.imgShortstvLogo = imgShortstvLogo;
    this.imgWatchLaterMst = imgWatchLaterMst;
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
    this.rlPlayerEventsMst = rlPlayerEventsMst;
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

  /**
   * Uses the default binding component registered with DataBindingUtil. When attachToRoot is true
   * the inflated tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyShortstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyShortstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_my_shortstv and returns the binding it creates for that
    // layout, passing component through as a plain Object.
    return ViewDataBinding.<FragmentMyShortstvBinding>inflateInternal(inflater, R.layout.fragment_my_shortstv, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the two-argument overload passes a null parent and false for
   * attachment.
   */
  @NonNull
  public static FragmentMyShortstvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyShortstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShortstvBinding>inflateInternal(inflater, R.layout.fragment_my_shortstv, null, false, component);
  }

  /**
   * For a view that is already the root of an inflated fragment_my_shortstv layout, using the
   * default component.
   */
  public static FragmentMyShortstvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyShortstvBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id and returns it as ViewDataBinding, so the cast
    // narrows it to this type.
    return (FragmentMyShortstvBinding)bind(component, view, R.layout.fragment_my_shortstv);
  }
}
