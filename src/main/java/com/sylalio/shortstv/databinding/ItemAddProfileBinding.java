/*
 * Binds the item_add_profile layout, whose RelativeLayout root holds an ImageView and a TextView.
 * inflate builds the tree and hands its root to bind. bind looks up both children by id and throws
 * NullPointerException naming the first one it cannot find. getRoot returns the RelativeLayout it
 * was built with.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ItemAddProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemProfileSwitch;

  @NonNull
  public final TextView tvItemProfileSwitchName;

  private ItemAddProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemProfileSwitch, @NonNull TextView tvItemProfileSwitchName) {
    this.rootView = rootView;
    this.imgItemProfileSwitch = imgItemProfileSwitch;
    this.tvItemProfileSwitchName = tvItemProfileSwitchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, while still
    // using the parent for layout parameters.
    View root = inflater.inflate(R.layout.item_add_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The image is checked before the text, so if both are missing the image's id is the one
    // reported.
    missingId: {
      id = R.id.img_item_profile_switch;
      ImageView imgItemProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgItemProfileSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_profile_switch_name;
      TextView tvItemProfileSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfileSwitchName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemAddProfileBinding((RelativeLayout) rootView, imgItemProfileSwitch,
          tvItemProfileSwitchName);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
