package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_create_my_channel.
 * Create-channel form: genre, subgenre, mood and language choice rows with their counters, the
 * submit button and a shimmer placeholder.
 */
public abstract class FragmentCreateMyChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelCreateChannel;

  @NonNull
  public final ShimmerFrameLayout channelProgress;

  @NonNull
  public final FrameLayout flShimmerLayout;

  @NonNull
  public final RecyclerView rvCreateChannelGenreInput;

  @NonNull
  public final RecyclerView rvCreateChannelLanguageInput;

  @NonNull
  public final RecyclerView rvCreateChannelMoodInput;

  @NonNull
  public final RecyclerView rvCreateChannelSubgenreInput;

  /**
   * Binding of an included layout; its views are reached through this object.
   */
  @NonNull
  public final LayShimmerCreatechannelBinding shimLayoutHook;

  @NonNull
  public final TextView titleMyChannels;

  @NonNull
  public final CircularProgressButton tvCreateChannelSubmit;

  @NonNull
  public final TextView tvCreateChannels;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvNoGenreSelect;

  @NonNull
  public final TextView tvNoLanguageSelect;

  @NonNull
  public final TextView tvNoMoodSelect;

  @NonNull
  public final TextView tvNoSubgenreSelect;

  @NonNull
  public final TextView tvSubgenre;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentCreateMyChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelCreateChannel, ShimmerFrameLayout channelProgress,
      FrameLayout flShimmerLayout, RecyclerView rvCreateChannelGenreInput,
      RecyclerView rvCreateChannelLanguageInput, RecyclerView rvCreateChannelMoodInput,
      RecyclerView rvCreateChannelSubgenreInput, LayShimmerCreatechannelBinding shimLayoutHook,
      TextView titleMyChannels, CircularProgressButton tvCreateChannelSubmit,
      TextView tvCreateChannels, TextView tvGenre, TextView tvLanguage, TextView tvMood,
      TextView tvNoGenreSelect, TextView tvNoLanguageSelect, TextView tvNoMoodSelect,
      TextView tvNoSubgenreSelect, TextView tvSubgenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCreateChannel = cancelCreateChannel;
    this.channelProgress = channelProgress;
    this.flShimmerLayout = flShimmerLayout;
    this.rvCreateChannelGenreInput = rvCreateChannelGenreInput;
    this.rvCreateChannelLanguageInput = rvCreateChannelLanguageInput;
    this.rvCreateChannelMoodInput = rvCreateChannelMoodInput;
    this.rvCreateChannelSubgenreInput = rvCreateChannelSubgenreInput;
    this.shimLayoutHook = shimLayoutHook;
    this.titleMyChannels = titleMyChannels;
    this.tvCreateChannelSubmit = tvCreateChannelSubmit;
    this.tvCreateChannels = tvCreateChannels;
    this.tvGenre = tvGenre;
    this.tvLanguage = tvLanguage;
    this.tvMood = tvMood;
    this.tvNoGenreSelect = tvNoGenreSelect;
    this.tvNoLanguageSelect = tvNoLanguageSelect;
    this.tvNoMoodSelect = tvNoMoodSelect;
    this.tvNoSubgenreSelect = tvNoSubgenreSelect;
    this.tvSubgenre = tvSubgenre;
  }

  @NonNull
  public static FragmentCreateMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateMyChannelBinding>inflateInternal(inflater, R.layout.fragment_create_my_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateMyChannelBinding>inflateInternal(inflater, R.layout.fragment_create_my_channel, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_create_my_channel layout.
   */
  public static FragmentCreateMyChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCreateMyChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateMyChannelBinding)bind(component, view, R.layout.fragment_create_my_channel);
  }
}
