/*
 * Wraps the root LinearLayout of lay_shimmer_videoplayer, with no bound child views. A caller
 * inflates through one of the two inflate overloads or wraps an existing view with bind. Either
 * path ends in the private constructor.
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

public final class LayShimmerVideoplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayShimmerVideoplayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShimmerVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached and is not added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShimmerVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_shimmer_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShimmerVideoplayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayShimmerVideoplayerBinding((LinearLayout) rootView);
  }
}
