/*
 * Binds the item_profile_switch layout, a RelativeLayout row with an icon and a name label, to a
 * holder with one field per child. inflate never lets the inflater attach the view. It adds the
 * root to the parent only when attachToParent is true, then delegates to bind. bind checks the two
 * IDs in order and fails fast with the resource name of the first one it cannot find. It otherwise
 * returns a holder whose getRoot is the inflated row.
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

public final class ItemProfileSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemProfileSwitch;

  @NonNull
  public final TextView tvItemProfileSwitchName;

  private ItemProfileSwitchBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProfileSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params suited to it, while the false flag
    // keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.item_profile_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id naming the view that was not found.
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

      // The root itself is cast rather than looked up, so a layout whose top view is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemProfileSwitchBinding((RelativeLayout) rootView, imgItemProfileSwitch,
          tvItemProfileSwitchName);
    }
    // The message carries the full resource name, not the numeric ID, so logs name the missing
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
