/*
 * Wraps the root LinearLayout of lay_shimmer_placeholder_item_mychannel, a layout with no bound
 * children. The inflate overloads inflate the layout, may attach it, and finish in bind, which
 * checks the root and casts it.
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

public final class LayShimmerPlaceholderItemMychannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayShimmerPlaceholderItemMychannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShimmerPlaceholderItemMychannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes from XML are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShimmerPlaceholderItemMychannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_shimmer_placeholder_item_mychannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShimmerPlaceholderItemMychannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout. Any other view type throws
    // ClassCastException.
    return new LayShimmerPlaceholderItemMychannelBinding((LinearLayout) rootView);
  }
}
