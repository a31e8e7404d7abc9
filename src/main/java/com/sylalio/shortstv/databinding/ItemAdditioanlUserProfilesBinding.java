/*
 * Binds the item_additioanl_user_profiles layout, whose root is a SwipeRevealLayout from the
 * swipe-reveal library. inflate creates the tree and bind resolves it. The root also serves as
 * layAdditionalProfilesSwipe. bind then finds a RelativeLayout, a TextView and an ImageButton in
 * that order, and the first one missing stops the lookups. That missing view's resource name goes
 * into a NullPointerException.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sylalio.shortstv.R;

/**
 * getRoot returns the SwipeRevealLayout, so callers get the swipe container and not a plain view.
 */
public final class ItemAdditioanlUserProfilesBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final SwipeRevealLayout layAdditionalProfilesSwipe;

  @NonNull
  public final RelativeLayout rlProfileAdditionalUser;

  @NonNull
  public final TextView textProfileAdditionalUser;

  @NonNull
  public final ImageButton userProfileDelete;

  private ItemAdditioanlUserProfilesBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull SwipeRevealLayout layAdditionalProfilesSwipe,
      @NonNull RelativeLayout rlProfileAdditionalUser, @NonNull TextView textProfileAdditionalUser,
      @NonNull ImageButton userProfileDelete) {
    this.rootView = rootView;
    this.layAdditionalProfilesSwipe = layAdditionalProfilesSwipe;
    this.rlProfileAdditionalUser = rlProfileAdditionalUser;
    this.textProfileAdditionalUser = textProfileAdditionalUser;
    this.userProfileDelete = userProfileDelete;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditioanlUserProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditioanlUserProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returned is the SwipeRevealLayout itself, which bind
    // needs for its casts.
    View root = inflater.inflate(R.layout.item_additioanl_user_profiles, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditioanlUserProfilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast requires the layout's root to be a SwipeRevealLayout; a different root type
      // throws ClassCastException before any lookup.
      SwipeRevealLayout layAdditionalProfilesSwipe = (SwipeRevealLayout) rootView;

      // The lookups run in the order RelativeLayout, TextView, ImageButton; for example, if only
      // the button is missing, id ends as user_profile_delete and that name is reported.
      id = R.id.rl_profile_additional_user;
      RelativeLayout rlProfileAdditionalUser = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileAdditionalUser == null) {
        break missingId;
      }

      id = R.id.text_profile_additional_user;
      TextView textProfileAdditionalUser = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAdditionalUser == null) {
        break missingId;
      }

      // findChildViewById returns the view at this id cast to ImageButton, so a different widget
      // type with this id fails when it is assigned.
      id = R.id.user_profile_delete;
      ImageButton userProfileDelete = ViewBindings.findChildViewById(rootView, id);
      if (userProfileDelete == null) {
        break missingId;
      }

      // The root appears twice because it fills both rootView and layAdditionalProfilesSwipe.
      return new ItemAdditioanlUserProfilesBinding((SwipeRevealLayout) rootView,
          layAdditionalProfilesSwipe, rlProfileAdditionalUser, textProfileAdditionalUser,
          userProfileDelete);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
