package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_home.
 * Home: the collapsing player area with its overlays, the header and playlist lists, a shimmer
 * placeholder and the overlay toolbar.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headerImageviewHome;

  @NonNull
  public final RecyclerView homeHeaderRecyclerview;

  @NonNull
  public final RecyclerView homePlaylistRecyclerview;

  @NonNull
  public final PlayerView homeVideoPlayer;

  @NonNull
  public final ImageView iconForwardVideoHome;

  @NonNull
  public final ImageView iconPlayHome;

  @NonNull
  public final ImageView imgDtvLogo;

  @NonNull
  public final ImageView imgOthertvLogo;

  @NonNull
  public final RelativeLayout playerControlViewHome;

  @NonNull
  public final ImageView refreshLine;

  @NonNull
  public final RelativeLayout rlBrandingLandscape;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlVideoPayerHome;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView videoBufferGifLayoutHome;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView headerImageviewHome, RecyclerView homeHeaderRecyclerview,
      RecyclerView homePlaylistRecyclerview, PlayerView homeVideoPlayer,
      ImageView iconForwardVideoHome, ImageView iconPlayHome, ImageView imgDtvLogo,
      ImageView imgOthertvLogo, RelativeLayout playerControlViewHome, ImageView refreshLine,
      RelativeLayout rlBrandingLandscape, RelativeLayout rlHome, RelativeLayout rlVideoPayerHome,
      ImageView searchIcon, ShimmerFrameLayout shimmerLayout, RelativeLayout toolbar,
      ImageView videoBufferGifLayoutHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerImageviewHome = headerImageviewHome;
    this.homeHeaderRecyclerview = homeHeaderRecyclerview;
    this.homePlaylistRecyclerview = homePlaylistRecyclerview;
    this.homeVideoPlayer = homeVideoPlayer;
    this.iconForwardVideoHome = iconForwardVideoHome;
    this.iconPlayHome = iconPlayHome;
    this.imgDtvLogo = imgDtvLogo;
    this.imgOthertvLogo = imgOthertvLogo;
    this.playerControlViewHome = playerControlViewHome;
    this.refreshLine = refreshLine;
    this.rlBrandingLandscape = rlBrandingLandscape;
    this.rlHome = rlHome;
    this.rlVideoPayerHome = rlVideoPayerHome;
    this.searchIcon = searchIcon;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.videoBufferGifLayoutHome = videoBufferGifLayoutHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
