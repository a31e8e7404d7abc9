/*
 * Holds the root LinearLayout of the lay_shimmer_createchannel layout, which exposes no child
 * views, so the root is the binding's only state. Both inflate overloads lead to the
 * three-argument one, which inflates the layout, attaches it if asked, and passes the result to
 * bind.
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

public final class LayShimmerCreatechannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayShimmerCreatechannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShimmerCreatechannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShimmerCreatechannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens only below, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.lay_shimmer_createchannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShimmerCreatechannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayShimmerCreatechannelBinding((LinearLayout) rootView);
  }
}
