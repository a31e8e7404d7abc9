/*
 * Inflates or wraps item_mychannels and holds its RelativeLayout root, a background ImageView and
 * five TextViews for the default label, genre, sub-genre, language and mood. inflate always builds
 * a detached tree first and then hands it to bind. bind looks up the six children one by one and
 * stops at the first one absent. ItemMyfavchannelsBinding and ItemOtherschannelsBinding use the
 * same six child IDs.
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

public final class ItemMychannelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMychannelBackground;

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

  private ItemMychannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMychannelBackground, @NonNull TextView tvMychannelsDefault,
      @NonNull TextView tvMychannelsGenre, @NonNull TextView tvMychannelsItemLanguage,
      @NonNull TextView tvMychannelsItemMood, @NonNull TextView tvMychannelsSubGenre) {
    this.rootView = rootView;
    this.imgMychannelBackground = imgMychannelBackground;
    this.tvMychannelsDefault = tvMychannelsDefault;
    this.tvMychannelsGenre = tvMychannelsGenre;
    this.tvMychannelsItemLanguage = tvMychannelsItemLanguage;
    this.tvMychannelsItemMood = tvMychannelsItemMood;
    this.tvMychannelsSubGenre = tvMychannelsSubGenre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMychannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMychannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params suited to the parent, while
    // the call still returns the item root itself.
    View root = inflater.inflate(R.layout.item_mychannels, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMychannelsBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one overwrites id before searching, so the thrown
    // message names the first absent view. With tv_mychannels_genre absent, the three later
    // lookups never run and the message names tv_mychannels_genre.
    missingId: {
      id = R.id.img_mychannel_background;
      // findChildViewById searches beneath rootView and does not match rootView itself.
      ImageView imgMychannelBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgMychannelBackground == null) {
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

      // The root cast happens only after all six children are found, so a root of another type
      // throws ClassCastException rather than the absent-view error.
      return new ItemMychannelsBinding((RelativeLayout) rootView, imgMychannelBackground,
          tvMychannelsDefault, tvMychannelsGenre, tvMychannelsItemLanguage, tvMychannelsItemMood,
          tvMychannelsSubGenre);
    }
    // Reached only through a break; getResourceName turns id into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
