/*
 * Binds the dialog_empty layout and exposes its OK button and description text. Both inflate paths
 * end in bind, which checks btn_empty_ok and then tv_empty_description. It returns a binding that
 * holds both views, or it throws NullPointerException naming the first id it could not find.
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

public final class DialogEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyOk;

  @NonNull
  public final TextView tvEmptyDescription;

  /**
   * Only bind calls this private constructor, after it has found both children, so neither field
   * is ever null.
   */
  private DialogEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyOk,
      @NonNull TextView tvEmptyDescription) {
    this.rootView = rootView;
    this.btnEmptyOk = btnEmptyOk;
    this.tvEmptyDescription = tvEmptyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_empty_ok;
      // The search covers the views below rootView at any depth, but not rootView itself.
      Button btnEmptyOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyOk == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      // The children may sit anywhere under the root, but the root itself must be a LinearLayout
      // for this cast to succeed.
      return new DialogEmptyBinding((LinearLayout) rootView, btnEmptyOk, tvEmptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
