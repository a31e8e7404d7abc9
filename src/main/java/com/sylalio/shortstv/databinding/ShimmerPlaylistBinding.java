/*
 * Binds the shimmer_playlist layout: a RelativeLayout root and one required child with id
 * imageview_shimmer. Inflate creates the tree, may attach it, and delegates to bind. Bind looks up
 * the child and throws if it is absent, so a built binding always holds both views.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ShimmerPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers reach only the View API without casting. Set once from the
   * lookup in bind.
   */
  @NonNull
  public final View imageviewShimmer;

  private ShimmerPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull View imageviewShimmer) {
    this.rootView = rootView;
    this.imageviewShimmer = imageviewShimmer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path. At
    // that point id holds the failed lookup, R.id.imageview_shimmer.
    missingId: {
      id = R.id.imageview_shimmer;
      View imageviewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShimmer == null) {
        break missingId;
      }

      return new ShimmerPlaylistBinding((RelativeLayout) rootView, imageviewShimmer);
    }
    // Converts the id to its resource name, such as com.sylalio.shortstv:id/imageview_shimmer, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
