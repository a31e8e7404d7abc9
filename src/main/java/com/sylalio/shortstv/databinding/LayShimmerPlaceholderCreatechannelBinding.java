/*
 * Wraps the LinearLayout root of lay_shimmer_placeholder_createchannel. No child views are bound,
 * so callers get only the root. The inflate overloads route through bind, which checks the view
 * and casts it.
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

public final class LayShimmerPlaceholderCreatechannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayShimmerPlaceholderCreatechannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShimmerPlaceholderCreatechannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShimmerPlaceholderCreatechannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_shimmer_placeholder_createchannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShimmerPlaceholderCreatechannelBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException that names the parameter, because
    // the @NonNull annotation is not enforced when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view passed in is not a LinearLayout, for example the root of another layout, the
    // cast throws ClassCastException.
    return new LayShimmerPlaceholderCreatechannelBinding((LinearLayout) rootView);
  }
}
