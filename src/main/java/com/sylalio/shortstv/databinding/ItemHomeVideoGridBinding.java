/*
 * Inflates or wraps item_home_video_grid and holds its RelativeLayout root plus two ImageViews, a
 * delete button and a video image. Both inflate overloads funnel into bind, which looks the
 * children up in a fixed order and throws on the first one that is absent.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ItemHomeVideoGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final RelativeLayout totalItem;

  @NonNull
  public final ImageView videoImage;

  private ItemHomeVideoGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull RelativeLayout totalItem,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.totalItem = totalItem;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so bind always gets the inflated
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_video_grid, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoGridBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    // id always holds the ID last tried, so a break leaves it naming the absent view. For example,
    // if button_delete is found but video_image is not, the message names video_image.
    missingId: {
      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // totalItem aliases the root rather than a child, so it is never reported absent. A root
      // that is not a RelativeLayout throws ClassCastException before video_image is looked up.
      RelativeLayout totalItem = (RelativeLayout) rootView;

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new ItemHomeVideoGridBinding((RelativeLayout) rootView, buttonDelete, totalItem,
          videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
