/*
 * Inflates or wraps item_otherschannels, a SwipeRevealLayout row with the same eight child IDs as
 * item_myfavchannels, and holds them as typed fields. It differs from ItemMyfavchannelsBinding by
 * also exposing laySwipe, which is the root itself rather than a looked-up child. inflate builds a
 * detached tree and calls bind. bind checks the eight children in order, casts the root early for
 * laySwipe, and throws on the first absent view.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sylalio.shortstv.R;

public final class ItemOtherschannelsBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView imgMychannelBackground;

  /**
   * Same object as rootView and as getRoot(); after bind, both fields refer to one
   * SwipeRevealLayout.
   */
  @NonNull
  public final SwipeRevealLayout laySwipe;

  @NonNull
  public final ImageButton myfavDelete;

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

  private ItemOtherschannelsBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView imgMychannelBackground, @NonNull SwipeRevealLayout laySwipe,
      @NonNull ImageButton myfavDelete, @NonNull RelativeLayout swFavChannel,
      @NonNull TextView tvMychannelsDefault, @NonNull TextView tvMychannelsGenre,
      @NonNull TextView tvMychannelsItemLanguage, @NonNull TextView tvMychannelsItemMood,
      @NonNull TextView tvMychannelsSubGenre) {
    this.rootView = rootView;
    this.imgMychannelBackground = imgMychannelBackground;
    this.laySwipe = laySwipe;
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
  public static ItemOtherschannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherschannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching inside inflate would return the parent and
    // hand bind the wrong root.
    View root = inflater.inflate(R.layout.item_otherschannels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherschannelsBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first absent view.
    // With tv_mychannels_item_mood absent, the sub-genre lookup is skipped and the message names
    // tv_mychannels_item_mood.
    missingId: {
      id = R.id.img_mychannel_background;
      ImageView imgMychannelBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgMychannelBackground == null) {
        break missingId;
      }

      // The root is cast here, right after the first lookup, so a root of another type throws
      // ClassCastException before the remaining seven children are checked.
      // ItemMyfavchannelsBinding casts only at the end.
      SwipeRevealLayout laySwipe = (SwipeRevealLayout) rootView;

      id = R.id.myfav_delete;
      ImageButton myfavDelete = ViewBindings.findChildViewById(rootView, id);
      if (myfavDelete == null) {
        break missingId;
      }

      id = R.id.sw_fav_channel;
      // findChildViewById skips the root itself, so swFavChannel is a different view from
      // laySwipe.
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

      // This second cast of the same root repeats the earlier one and cannot fail once laySwipe
      // was assigned.
      return new ItemOtherschannelsBinding((SwipeRevealLayout) rootView, imgMychannelBackground,
          laySwipe, myfavDelete, swFavChannel, tvMychannelsDefault, tvMychannelsGenre,
          tvMychannelsItemLanguage, tvMychannelsItemMood, tvMychannelsSubGenre);
    }
    // Reached only by a break; getResourceName maps the saved id to its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
