/*
 * Binds the item_create_channel_inputitem layout, whose RelativeLayout root holds an ImageView, a
 * LinearLayout and a TextView. inflate builds the tree and hands its root to bind. bind finds the
 * image, then the LinearLayout, then the text view, and stops at the first one missing. When that
 * happens it throws NullPointerException naming that view's resource.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

/**
 * rootView is private and exposed through getRoot, while the three child views are public fields.
 */
public final class ItemCreateChannelInputitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCreatechannelItem;

  @NonNull
  public final LinearLayout layCreatechannelItem;

  @NonNull
  public final TextView tvCreateChannelItem;

  private ItemCreateChannelInputitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCreatechannelItem, @NonNull LinearLayout layCreatechannelItem,
      @NonNull TextView tvCreateChannelItem) {
    this.rootView = rootView;
    this.imgCreatechannelItem = imgCreatechannelItem;
    this.layCreatechannelItem = layCreatechannelItem;
    this.tvCreateChannelItem = tvCreateChannelItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateChannelInputitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateChannelInputitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, so the binding wraps the item
    // and not the parent.
    View root = inflater.inflate(R.layout.item_create_channel_inputitem, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, so it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateChannelInputitemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Order matters for reporting: if the image and the text view are both missing, only the
    // image's id is named.
    missingId: {
      id = R.id.img_createchannel_item;
      ImageView imgCreatechannelItem = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatechannelItem == null) {
        break missingId;
      }

      // The LinearLayout is searched as a child of the root, unlike layouts whose root doubles as
      // a field.
      id = R.id.lay_createchannel_item;
      LinearLayout layCreatechannelItem = ViewBindings.findChildViewById(rootView, id);
      if (layCreatechannelItem == null) {
        break missingId;
      }

      id = R.id.tv_create_channel_item;
      TextView tvCreateChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChannelItem == null) {
        break missingId;
      }

      // Every child is non-null here; the remaining risk is a ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemCreateChannelInputitemBinding((RelativeLayout) rootView, imgCreatechannelItem,
          layCreatechannelItem, tvCreateChannelItem);
    }
    // After any break, id holds the lookup that failed, and its full resource name goes into the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
