/*
 * Inflates or wraps the item_home_video layout and exposes its LinearLayout root and one ImageView
 * as typed fields. Both inflate overloads end in bind, which checks the one required child before
 * building the holder.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewVideo;

  @NonNull
  public final LinearLayout totalItem;

  private ItemHomeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewVideo,
      @NonNull LinearLayout totalItem) {
    this.rootView = rootView;
    this.imageviewVideo = imageviewVideo;
    this.totalItem = totalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that match
    // the parent's type. Attaching inside this call would make it return the parent, so attaching
    // is done separately and bind always receives the item root.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview_video;
      ImageView imageviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideo == null) {
        break missingId;
      }

      // totalItem is the root itself, so it needs no child lookup. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout totalItem = (LinearLayout) rootView;

      return new ItemHomeVideoBinding((LinearLayout) rootView, imageviewVideo, totalItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
