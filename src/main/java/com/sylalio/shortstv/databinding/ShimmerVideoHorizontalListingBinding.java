/*
 * Wraps the LinearLayout root of shimmer_video_horizontal_listing, a layout whose children are not
 * bound. Callers get a binding either through inflate, which creates the tree and calls bind, or
 * by calling bind on an existing view.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalio.shortstv.R;

public final class ShimmerVideoHorizontalListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerVideoHorizontalListingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerVideoHorizontalListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view is returned unattached and the root's XML layout_
    // attributes get no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerVideoHorizontalListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_video_horizontal_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerVideoHorizontalListingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ShimmerVideoHorizontalListingBinding((LinearLayout) rootView);
  }
}
