/*
 * Exposes the views of the fragment_my_channel_search layout. These are a search header with an
 * EditText, cancel and delete controls, two RecyclerViews, a no-result TextView, a recent-searches
 * label and a shimmer placeholder. The static inflate and bind methods resolve through
 * ViewDataBinding, which creates the concrete binding and supplies each view through the protected
 * constructor into the final fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is assigned once in the constructor and never reassigned, so callers may keep a
 * reference for as long as they keep the binding.
 */
public abstract class FragmentMyChannelSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final RecyclerView lastSearchRecyclerview;

  @NonNull
  public final TextView noResultLayout;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final RelativeLayout searchHeaderLayout;

  @NonNull
  public final RecyclerView searchResultRecyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textviewRecentSearches;

  /**
   * Two RecyclerView and three TextView parameters share types. A subclass that swaps their
   * positions still compiles but puts the wrong view in a field, so keep this alphabetical order
   * exactly.
   */
  protected FragmentMyChannelSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonCancel, ImageView buttonDelete,
      RecyclerView lastSearchRecyclerview, TextView noResultLayout, EditText searchEdittext,
      RelativeLayout searchHeaderLayout, RecyclerView searchResultRecyclerview,
      ShimmerFrameLayout shimmerLayout, TextView textviewRecentSearches) {
    // The base class keeps the component and root view and takes the number of observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.lastSearchRecyclerview = lastSearchRecyclerview;
    this.noResultLayout = noResultLayout;
    this.searchEdittext = searchEdittext;
    this.searchHeaderLayout = searchHeaderLayout;
    this.searchResultRecyclerview = searchResultRecyclerview;
    this.shimmerLayout = shimmerLayout;
    this.textviewRecentSearches = textviewRecentSearches;
  }

  @NonNull
  public static FragmentMyChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; with true the inflated tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the result is always the binding
    // for fragment_my_channel_search.
    return ViewDataBinding.<FragmentMyChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_my_channel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentMyChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_my_channel_search, null, false, component);
  }

  public static FragmentMyChannelSearchBinding bind(@NonNull View view) {
    // Used when the view tree already exists; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChannelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id on the view, and the cast assumes the
    // view came from fragment_my_channel_search.
    return (FragmentMyChannelSearchBinding)bind(component, view, R.layout.fragment_my_channel_search);
  }
}
