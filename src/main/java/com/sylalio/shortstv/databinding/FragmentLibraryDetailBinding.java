/*
 * Holds direct references to the views of the fragment_library_detail layout. These are a header
 * with a back button and title, three RelativeLayout sections each paired with an underline View,
 * a video count, a video RecyclerView, a shimmer placeholder and a refresh area. Each static
 * factory either inflates that layout or wraps a view already inflated from it. All of them end in
 * ViewDataBinding, which builds the concrete binding and fills the final fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Every field is final and assigned once in the constructor, so a view reference never changes for
 * the life of the binding and callers may hold it as long as they hold the binding.
 */
public abstract class FragmentLibraryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout myFavouritesLayout;

  @NonNull
  public final View myFavouritesUnderline;

  @NonNull
  public final ImageView refreshLine;

  @NonNull
  public final FrameLayout rlRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textviewHeaderTitle;

  @NonNull
  public final TextView textviewNumberVideos;

  @NonNull
  public final RecyclerView videoRecyclerview;

  @NonNull
  public final RelativeLayout watchHistoryLayout;

  @NonNull
  public final View watchHistoryUnderline;

  @NonNull
  public final RelativeLayout watchLaterLayout;

  @NonNull
  public final View watchLaterUnderline;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass each view
   * in exactly this position, because the compiler cannot catch a swap between views of the same
   * type, such as the three underline Views.
   */
  protected FragmentLibraryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout headerLayout, LinearLayout ll1,
      RelativeLayout myFavouritesLayout, View myFavouritesUnderline, ImageView refreshLine,
      FrameLayout rlRefresh, ShimmerFrameLayout shimmerLayout, TextView textviewHeaderTitle,
      TextView textviewNumberVideos, RecyclerView videoRecyclerview,
      RelativeLayout watchHistoryLayout, View watchHistoryUnderline,
      RelativeLayout watchLaterLayout, View watchLaterUnderline) {
    // The base class keeps the binding component and root view, and takes the count of observable
    // fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.ll1 = ll1;
    this.myFavouritesLayout = myFavouritesLayout;
    this.myFavouritesUnderline = myFavouritesUnderline;
    this.refreshLine = refreshLine;
    this.rlRefresh = rlRefresh;
    this.shimmerLayout = shimmerLayout;
    this.textviewHeaderTitle = textviewHeaderTitle;
    this.textviewNumberVideos = textviewNumberVideos;
    this.videoRecyclerview = videoRecyclerview;
    this.watchHistoryLayout = watchHistoryLayout;
    this.watchHistoryUnderline = watchHistoryUnderline;
    this.watchLaterLayout = watchLaterLayout;
    this.watchLaterUnderline = watchLaterUnderline;
  }

  @NonNull
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both non-deprecated inflate paths share one
    // route with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the layout is added to root when attachToRoot is true;
    // otherwise root only supplies layout params. The binding for the new view tree is returned.
    return ViewDataBinding.<FragmentLibraryDetailBinding>inflateInternal(inflater, R.layout.fragment_library_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot mean the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentLibraryDetailBinding>inflateInternal(inflater, R.layout.fragment_library_detail, null, false, component);
  }

  public static FragmentLibraryDetailBinding bind(@NonNull View view) {
    // For a view tree that already exists; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id on the view, and the cast assumes the
    // view was inflated from fragment_library_detail.
    return (FragmentLibraryDetailBinding)bind(component, view, R.layout.fragment_library_detail);
  }
}
