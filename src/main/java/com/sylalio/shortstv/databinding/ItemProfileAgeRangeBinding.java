/*
 * Wraps the item_profile_age_range layout, a RelativeLayout row holding an image and a text label,
 * in a typed holder. Both inflate overloads inflate without attaching, add the root to the parent
 * themselves when asked, and then pass the tree to bind. bind looks up each required child by ID.
 * It either builds the holder or throws, naming the first ID it could not find. The child IDs are
 * the same ones ItemProfileSwitchBinding looks up.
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

public final class ItemProfileAgeRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemProfileSwitch;

  @NonNull
  public final TextView tvItemProfileSwitchName;

  private ItemProfileAgeRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemProfileSwitch, @NonNull TextView tvItemProfileSwitchName) {
    this.rootView = rootView;
    this.imgItemProfileSwitch = imgItemProfileSwitch;
    this.tvItemProfileSwitchName = tvItemProfileSwitchName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without the view being added twice.
    View root = inflater.inflate(R.layout.item_profile_age_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAgeRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still holds the first missing view's
    // ID.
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

      // The cast throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new ItemProfileAgeRangeBinding((RelativeLayout) rootView, imgItemProfileSwitch,
          tvItemProfileSwitchName);
    }
    // getResourceName gives a package:type/entry string; for example, if only the label is absent,
    // the text ends in id/tv_item_profile_switch_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
