/*
 * Binds the item_additioanl_profiles layout, whose RelativeLayout root also serves as
 * rlProfileAdditionalUser. inflate builds the tree and passes its root to bind. bind reuses that
 * root for both fields and looks up only the text view, throwing NullPointerException with the
 * resource name when it is missing.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

/**
 * rootView and rlProfileAdditionalUser always refer to the same view.
 */
public final class ItemAdditioanlProfilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProfileAdditionalUser;

  @NonNull
  public final TextView textProfileAdditionalUser;

  private ItemAdditioanlProfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlProfileAdditionalUser,
      @NonNull TextView textProfileAdditionalUser) {
    this.rootView = rootView;
    this.rlProfileAdditionalUser = rlProfileAdditionalUser;
    this.textProfileAdditionalUser = textProfileAdditionalUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditioanlProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditioanlProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the item root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.item_additioanl_profiles, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditioanlProfilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is used directly because the layout's top view carries this id, so no lookup or
      // null check is needed.
      RelativeLayout rlProfileAdditionalUser = (RelativeLayout) rootView;

      // This text view is the only child lookup, so it is the only id the error below can name.
      id = R.id.text_profile_additional_user;
      TextView textProfileAdditionalUser = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAdditionalUser == null) {
        break missingId;
      }

      // Both arguments are the same root view.
      return new ItemAdditioanlProfilesBinding((RelativeLayout) rootView, rlProfileAdditionalUser,
          textProfileAdditionalUser);
    }
    // The full resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
