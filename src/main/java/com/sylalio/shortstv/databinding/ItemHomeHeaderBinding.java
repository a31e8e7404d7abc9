/*
 * Binds the item_home_header layout, whose LinearLayout root also serves as totalItem. bind looks
 * up an underline view and a title TextView and throws NullPointerException naming the first one
 * missing. Only after both are found does it cast the root for totalItem and build the binding.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

/**
 * totalItem and rootView hold the same LinearLayout.
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the underline can be any widget.
   */
  @NonNull
  public final View headerUnderline;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final LinearLayout totalItem;

  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerUnderline,
      @NonNull TextView textviewTitle, @NonNull LinearLayout totalItem) {
    this.rootView = rootView;
    this.headerUnderline = headerUnderline;
    this.textviewTitle = textviewTitle;
    this.totalItem = totalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the header root itself returns and reaches bind.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      // Adding the view is left to this line, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The underline is checked before the title, so when both are missing the underline's id is
      // reported.
      id = R.id.header_underline;
      View headerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (headerUnderline == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a missing child is reported before a root of the
      // wrong type can throw ClassCastException.
      LinearLayout totalItem = (LinearLayout) rootView;

      return new ItemHomeHeaderBinding((LinearLayout) rootView, headerUnderline, textviewTitle,
          totalItem);
    }
    // The failing lookup's id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
