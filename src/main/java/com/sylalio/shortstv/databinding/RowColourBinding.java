/*
 * Binds the row_colour layout: a LinearLayout root and one required ImageView with id colour,
 * exposed as a public field. The inflate overloads lead to bind. Bind looks up the image view and
 * throws if the layout lacks it, so every instance holds a non-null view.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class RowColourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from the lookup in bind. Construction fails before this field can be null.
   */
  @NonNull
  public final ImageView colour;

  private RowColourBinding(@NonNull LinearLayout rootView, @NonNull ImageView colour) {
    this.rootView = rootView;
    this.colour = colour;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowColourBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a jump. If a lookup fails, break skips the return and falls
    // through to the error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.colour;
      ImageView colour = ViewBindings.findChildViewById(rootView, id);
      if (colour == null) {
        break missingId;
      }

      return new RowColourBinding((LinearLayout) rootView, colour);
    }
    // Turns the numeric id into its resource name, such as com.sylalio.shortstv:id/colour, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
