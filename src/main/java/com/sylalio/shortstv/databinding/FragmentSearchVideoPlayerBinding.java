/*
 * Holds references to the views of fragment_search_video_player, plus a nested
 * DescriptorLayoutBinding, and offers static factories that inflate or bind that layout. The views
 * are an ExoPlayer PlayerView inside a RelativeLayout, a header image, a buffering image and two
 * logo images in their own RelativeLayout. The abstract class only stores what its constructor
 * receives. The concrete subclass locates the views and wires the nested binding, so its
 * invalidation, pending state and lifecycle owner follow this one.
 */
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.sylalio.shortstv.R;

public abstract class FragmentSearchVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImageviewSearch;

  @NonNull
  public final ImageView imgOthertvLogo;

  @NonNull
  public final ImageView imgShortstvLogo;

  @NonNull
  public final ImageView ivVideoBufferGifSearch;

  /**
   * This field holds a full binding rather than a view, so callers reach the included layout's
   * views through it.
   */
  @NonNull
  public final DescriptorLayoutBinding parentalDescriptor;

  /**
   * PlayerView comes from ExoPlayer's UI module; this binding only holds the reference.
   */
  @NonNull
  public final PlayerView pvVideoPlayerSearch;

  @NonNull
  public final RelativeLayout rlLogoBrands;

  @NonNull
  public final RelativeLayout rlVideoPayerSearch;

  /**
   * _localFieldCount counts the nested binding as one observed field. The four ImageView
   * parameters share a type, so a caller must pass them in this exact order or the wrong image
   * lands in each field.
   */
  protected FragmentSearchVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImageviewSearch, ImageView imgOthertvLogo,
      ImageView imgShortstvLogo, ImageView ivVideoBufferGifSearch,
      DescriptorLayoutBinding parentalDescriptor, PlayerView pvVideoPlayerSearch,
      RelativeLayout rlLogoBrands, RelativeLayout rlVideoPayerSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImageviewSearch = headerImageviewSearch;
    this.imgOthertvLogo = imgOthertvLogo;
    this.imgShortstvLogo = imgShortstvLogo;
    this.ivVideoBufferGifSearch = ivVideoBufferGifSearch;
    this.parentalDescriptor = parentalDescriptor;
    this.pvVideoPlayerSearch = pvVideoPlayerSearch;
    this.rlLogoBrands = rlLogoBrands;
    this.rlVideoPayerSearch = rlVideoPayerSearch;
  }

  /**
   * Inflates with the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component and inflates
   * R.layout.fragment_search_video_player through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_search_video_player, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and its XML layout parameters stay unresolved.
   */
  @NonNull
  public static FragmentSearchVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_search_video_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_video_player, using the default component.
   */
  @NonNull
  public static FragmentSearchVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchVideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this layout id as ViewDataBinding, hence the cast.
    return (FragmentSearchVideoPlayerBinding)bind(component, view, R.layout.fragment_search_video_player);
  }
}
