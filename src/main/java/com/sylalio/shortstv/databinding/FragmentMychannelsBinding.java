/*
 * Holds final references to the views of the fragment_mychannels layout. It also offers static
 * factories that inflate that layout or bind to a root that is already inflated. The factories all
 * end in ViewDataBinding library calls keyed by R.layout.fragment_mychannels, which produce a
 * concrete subclass. That subclass finds the views and passes them to the protected constructor,
 * which only stores them. One member, shimLayoutHook, is itself a binding for a nested layout
 * rather than a view.
 */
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

public abstract class FragmentMychannelsBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout channelProgress;

  @NonNull
  public final ImageView createMychannel;

  /**
   * A FrameLayout container, while refresh below is the ImageView, despite the iv prefix on this
   * one.
   */
  @NonNull
  public final FrameLayout ivRefresh;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RecyclerView rvAllChannels;

  @NonNull
  public final RecyclerView rvFavChannels;

  @NonNull
  public final ImageView searchMyChannels;

  /**
   * A binding object, not a view: the nested shimmer layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayShimmerMychannelBinding shimLayoutHook;

  @NonNull
  public final TextView titleMyChannels;

  @NonNull
  public final RelativeLayout toolbarMychannels;

  @NonNull
  public final TextView tvAllChannels;

  @NonNull
  public final TextView tvFavChannels;

  /**
   * Only stores the references. The subclass passes its mapped views in this exact order. Three
   * ImageView parameters and two adjacent RecyclerView parameters could be swapped and still
   * compile.
   */
  protected FragmentMychannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout channelProgress, ImageView createMychannel, FrameLayout ivRefresh,
      ImageView refresh, RecyclerView rvAllChannels, RecyclerView rvFavChannels,
      ImageView searchMyChannels, LayShimmerMychannelBinding shimLayoutHook,
      TextView titleMyChannels, RelativeLayout toolbarMychannels, TextView tvAllChannels,
      TextView tvFavChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelProgress = channelProgress;
    this.createMychannel = createMychannel;
    this.ivRefresh = ivRefresh;
    this.refresh = refresh;
    this.rvAllChannels = rvAllChannels;
    this.rvFavChannels = rvFavChannels;
    this.searchMyChannels = searchMyChannels;
    this.shimLayoutHook = shimLayoutHook;
    this.titleMyChannels = titleMyChannels;
    this.toolbarMychannels = toolbarMychannels;
    this.tvAllChannels = tvAllChannels;
    this.tvFavChannels = tvFavChannels;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMychannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMychannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_mychannels and returns the binding it creates for that layout.
    return ViewDataBinding.<FragmentMychannelsBinding>inflateInternal(inflater, R.layout.fragment_mychannels, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  @NonNull
  public static FragmentMychannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMychannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMychannelsBinding>inflateInternal(inflater, R.layout.fragment_mychannels, null, false, component);
  }

  /**
   * For a view that is already the root of an inflated fragment_mychannels layout, using the
   * default component.
   */
  public static FragmentMychannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMychannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentMychannelsBinding)bind(component, view, R.layout.fragment_mychannels);
  }
}
