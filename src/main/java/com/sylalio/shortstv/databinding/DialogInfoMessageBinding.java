/*
 * Wraps the dialog_info_message layout and exposes an OK button, a description and a title. The
 * path matches the other bindings: inflate builds the tree and calls bind, which finds
 * btn_empty_ok, tv_empty_description and tv_info_title in that order. A new instance is returned
 * only if all three are present.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class DialogInfoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyOk;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Private, so bind is the only caller, and it passes three non-null views.
   */
  private DialogInfoMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyOk,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnEmptyOk = btnEmptyOk;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params but is not attached to here; attachToParent
    // decides that below.
    View root = inflater.inflate(R.layout.dialog_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same id is also used by the dialog_empty layout; this causes no clash because each
      // lookup searches only under the given rootView.
      id = R.id.btn_empty_ok;
      Button btnEmptyOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyOk == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new DialogInfoMessageBinding((LinearLayout) rootView, btnEmptyOk, tvEmptyDescription,
          tvInfoTitle);
    }
    // If tv_info_title is the only view missing, the first two lookups pass, id ends as
    // R.id.tv_info_title, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
