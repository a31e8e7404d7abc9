/*
 * Inflates or wraps item_myfavchannels and holds nine typed references. They are the root, the
 * channel background image, a delete ImageButton, a RelativeLayout named swFavChannel, and the
 * five channel TextViews whose IDs ItemMychannelsBinding also uses. inflate builds a detached tree
 * and passes it to bind, which checks eight children in order and fails on the first absent one.
 * Unlike ItemOtherschannelsBinding, it keeps no separate field aliasing the root.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Holds typed references to the views of item_myfavchannels. The root is the library's
 * SwipeRevealLayout, the same class as the root of ItemOtherschannelsBinding.
 */
public final class ItemMyfavchannelsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as SwipeRevealLayout rather
   * than plain View.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView imgMychannelBackground;

  @NonNull
  public final ImageButton myfavDelete;

  /**
   * Found by ID beneath the root like the other children, so it is a separate view from the
   * SwipeRevealLayout root.
   */
  @NonNull
  public final RelativeLayout swFavChannel;

  @NonNull
  public final TextView tvMychannelsDefault;

  @NonNull
  public final TextView tvMychannelsGenre;

  @NonNull
  public final TextView tvMychannelsItemLanguage;

  @NonNull
  public final TextView tvMychannelsItemMood;

  @NonNull
  public final TextView tvMychannelsSubGenre;

  private ItemMyfavchannelsBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView imgMychannelBackground, @NonNull ImageButton myfavDelete,
      @NonNull RelativeLayout swFavChannel, @NonNull TextView tvMychannelsDefault,
      @NonNull TextView tvMychannelsGenre, @NonNull TextView tvMychannelsItemLanguage,
      @NonNull TextView tvMychannelsItemMood, @NonNull TextView tvMychannelsSubGenre) {
    this.rootView = rootView;
    this.imgMychannelBackground = imgMychannelBackground;
    this.myfavDelete = myfavDelete;
    this.swFavChannel = swFavChannel;
    this.tvMychannelsDefault = tvMychannelsDefault;
    this.tvMychannelsGenre = tvMychannelsGenre;
    this.tvMychannelsItemLanguage = tvMychannelsItemLanguage;
    this.tvMychannelsItemMood = tvMychannelsItemMood;
    this.tvMychannelsSubGenre = tvMychannelsSubGenre;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyfavchannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyfavchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attachment is done separately, so bind always receives
    // the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_myfavchannels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyfavchannelsBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id naming the first absent
    // view. If myfav_delete is absent, the six later lookups are skipped and the message names
    // myfav_delete.
    missingId: {
      id = R.id.img_mychannel_background;
      ImageView imgMychannelBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgMychannelBackground == null) {
        break missingId;
      }

      id = R.id.myfav_delete;
      // findChildViewById returns its result as the declared type, so a view with this ID that is
      // not an ImageButton fails with ClassCastException instead of the absent-view error.
      ImageButton myfavDelete = ViewBindings.findChildViewById(rootView, id);
      if (myfavDelete == null) {
        break missingId;
      }

      id = R.id.sw_fav_channel;
      // findChildViewById does not match the root itself, so this ID must sit on a descendant.
      RelativeLayout swFavChannel = ViewBindings.findChildViewById(rootView, id);
      if (swFavChannel == null) {
        break missingId;
      }

      id = R.id.tv_mychannels_default;
      TextView tvMychannelsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsDefault == null) {
        break missingId;
      }

      id = R.id.tv_mychannels_genre;
      TextView tvMychannelsGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsGenre == null) {
        break missingId;
      }

      id = R.id.tv_mychannels_item_language;
      TextView tvMychannelsItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsItemLanguage == null) {
        break missingId;
      }

      id = R.id.tv_mychannels_item_mood;
      TextView tvMychannelsItemMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsItemMood == null) {
        break missingId;
      }

      id = R.id.tv_mychannels_sub_genre;
      TextView tvMychannelsSubGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsSubGenre == null) {
        break missingId;
      }

      // The root cast to SwipeRevealLayout happens only after all eight children are
      // found. Any other root type throws ClassCastException here.
      return new ItemMyfavchannelsBinding((SwipeRevealLayout) rootView, imgMychannelBackground,
          myfavDelete, swFavChannel, tvMychannelsDefault, tvMychannelsGenre,
          tvMychannelsItemLanguage, tvMychannelsItemMood, tvMychannelsSubGenre);
    }
    // Reached only by a break; getResourceName maps the saved id to its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
