/*
 * Inflates or wraps item_mychannels_headers and holds its RelativeLayout root and one header
 * TextView. Both inflate overloads end in bind, which requires tv_mychannels_header and throws
 * when it is absent.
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

public final class ItemMychannelsHeadersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMychannelsHeader;

  private ItemMychannelsHeadersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMychannelsHeader) {
    this.rootView = rootView;
    this.tvMychannelsHeader = tvMychannelsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMychannelsHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMychannelsHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, so the returned binding always
    // wraps the item root.
    View root = inflater.inflate(R.layout.item_mychannels_headers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMychannelsHeadersBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    // There is only one lookup, so a break always leaves id at tv_mychannels_header.
    missingId: {
      id = R.id.tv_mychannels_header;
      TextView tvMychannelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMychannelsHeader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the header is
      // found.
      return new ItemMychannelsHeadersBinding((RelativeLayout) rootView, tvMychannelsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
