package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_playlist_detail.
 * Playlist detail: header list, video grid, count, shimmer, loading and pagination indicators.
 */
public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView homeHeaderRecyclerview;

  @NonNull
  public final ImageView imageviewPagination;

  @NonNull
  public final RelativeLayout paginationView;

  @NonNull
  public final ImageView refreshLine;

  @NonNull
  public final FrameLayout rlRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textviewNumberVideos;

  @NonNull
  public final RecyclerView videoRecyclerview;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentPlaylistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView homeHeaderRecyclerview,
      ImageView imageviewPagination, RelativeLayout paginationView, ImageView refreshLine,
      FrameLayout rlRefresh, ShimmerFrameLayout shimmerLayout, TextView textviewNumberVideos,
      RecyclerView videoRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.homeHeaderRecyclerview = homeHeaderRecyclerview;
    this.imageviewPagination = imageviewPagination;
    this.paginationView = paginationView;
    this.refreshLine = refreshLine;
    this.rlRefresh = rlRefresh;
    this.shimmerLayout = shimmerLayout;
    this.textviewNumberVideos = textviewNumberVideos;
    this.videoRecyclerview = videoRecyclerview;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_playlist_detail layout.
   */
  public static FragmentPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPlaylistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaylistDetailBinding)bind(component, view, R.layout.fragment_playlist_detail);
  }
}
