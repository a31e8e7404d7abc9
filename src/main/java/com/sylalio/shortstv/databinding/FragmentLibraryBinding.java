/*
 * Gives typed, final references to the 21 views of the fragment_library layout, so callers can
 * reach them without looking each one up. The concrete subclass finds each view by id and passes
 * them to the protected constructor, which stores them once; they never change for the binding's
 * lifetime. Callers get an instance only through the static factories. The non-deprecated inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the deprecated
 * Object-typed overloads. Those overloads pass R.layout.fragment_library to ViewDataBinding, which
 * resolves the binding for that layout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_library.
 * Library overview: favourites, watch later and watch history sections, the empty state, a shimmer
 * placeholder and the loading image.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyStateLayout;

  /**
   * Favourites, watch later and watch history each use the same five view types: a LinearLayout
   * box, a RelativeLayout header, a plain View underline, a TextView "more" label and a
   * RecyclerView list.
   */
  @NonNull
  public final LinearLayout myFavouriteBox;

  @NonNull
  public final TextView myFavouriteMore;

  @NonNull
  public final RecyclerView myFavouriteRecyclerview;

  @NonNull
  public final RelativeLayout myFavouritesLayout;

  @NonNull
  public final View myFavouritesUnderline;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView refreshLine;

  @NonNull
  public final FrameLayout rlRefresh;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Comes from the Facebook Shimmer library, not the Android framework.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout watchHistoryBox;

  @NonNull
  public final RelativeLayout watchHistoryLayout;

  @NonNull
  public final TextView watchHistoryMore;

  @NonNull
  public final RecyclerView watchHistoryRecyclerview;

  @NonNull
  public final View watchHistoryUnderline;

  @NonNull
  public final LinearLayout watchLaterBox;

  @NonNull
  public final RelativeLayout watchLaterLayout;

  @NonNull
  public final TextView watchLaterMore;

  @NonNull
  public final RecyclerView watchLaterRecyclerview;

  @NonNull
  public final View watchLaterUnderline;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyStateLayout, LinearLayout myFavouriteBox, TextView myFavouriteMore,
      RecyclerView myFavouriteRecyclerview, RelativeLayout myFavouritesLayout,
      View myFavouritesUnderline, ImageView profileIcon, ImageView refreshLine,
      FrameLayout rlRefresh, ImageView settingsIcon, ShimmerFrameLayout shimmerLayout,
      LinearLayout watchHistoryBox, RelativeLayout watchHistoryLayout, TextView watchHistoryMore,
      RecyclerView watchHistoryRecyclerview, View watchHistoryUnderline, LinearLayout watchLaterBox,
      RelativeLayout watchLaterLayout, TextView watchLaterMore, RecyclerView watchLaterRecyclerview,
      View watchLaterUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. Several parameters share a type, for example the three
    // RecyclerViews and the three underline Views, so swapping two of them still compiles but
    // binds the wrong view. The order here must match the subclass's casts.
    this.emptyStateLayout = emptyStateLayout;
    this.myFavouriteBox = myFavouriteBox;
    this.myFavouriteMore = myFavouriteMore;
    this.myFavouriteRecyclerview = myFavouriteRecyclerview;
    this.myFavouritesLayout = myFavouritesLayout;
    this.myFavouritesUnderline = myFavouritesUnderline;
    this.profileIcon = profileIcon;
    this.refreshLine = refreshLine;
    this.rlRefresh = rlRefresh;
    this.settingsIcon = settingsIcon;
    this.shimmerLayout = shimmerLayout;
    this.watchHistoryBox = watchHistoryBox;
    this.watchHistoryLayout = watchHistoryLayout;
    this.watchHistoryMore = watchHistoryMore;
    this.watchHistoryRecyclerview = watchHistoryRecyclerview;
    this.watchHistoryUnderline = watchHistoryUnderline;
    this.watchLaterBox = watchLaterBox;
    this.watchLaterLayout = watchLaterLayout;
    this.watchLaterMore = watchLaterMore;
    this.watchLaterRecyclerview = watchLaterRecyclerview;
    this.watchLaterUnderline = watchLaterUnderline;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set process-wide through DataBindingUtil, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching the result only when attachToRoot is true. It then
    // returns the binding created for the inflated root view.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned detached and receives no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload called with root null and attachToRoot false.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_library layout.
   */
  public static FragmentLibraryBinding bind(@NonNull View view) {
    // No inflation happens here; the existing view tree is reused and its views are mapped into
    // the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding to build for view. The cast narrows the
    // general ViewDataBinding that the superclass method returns.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
