/*
 * Binds the dialog_logout layout: a cancel button, two CircularProgressButton views from the
 * loadingbutton library, an error description and a sign-out text. inflate builds the tree and
 * calls bind, which resolves btn_cancel, btn_signout_alldevice, btn_signout_thisdevice,
 * tv_error_description and txt_signout in that order. The binding is created only if all five are
 * found, and otherwise it throws naming the first missing id.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.sylalio.shortstv.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Held as the library's CircularProgressButton type rather than a plain Button, so callers can
   * use that class's own methods directly.
   */
  @NonNull
  public final CircularProgressButton btnSignoutAlldevice;

  @NonNull
  public final CircularProgressButton btnSignoutThisdevice;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView txtSignout;

  /**
   * Private, so only bind constructs it, and only after all five views are found.
   */
  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull CircularProgressButton btnSignoutAlldevice,
      @NonNull CircularProgressButton btnSignoutThisdevice,
      @NonNull TextView tvErrorDescription, @NonNull TextView txtSignout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSignoutAlldevice = btnSignoutAlldevice;
    this.btnSignoutThisdevice = btnSignoutThisdevice;
    this.tvErrorDescription = tvErrorDescription;
    this.txtSignout = txtSignout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only supplies layout params from the parent; the root is attached below, and only when
    // attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_signout_alldevice;
      // The result type is inferred from the variable, so a view with this id that is not a
      // CircularProgressButton fails with ClassCastException instead of returning null.
      CircularProgressButton btnSignoutAlldevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSignoutAlldevice == null) {
        break missingId;
      }

      id = R.id.btn_signout_thisdevice;
      CircularProgressButton btnSignoutThisdevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSignoutThisdevice == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      // This id also appears in dialog_change_base_url; the two do not clash because the lookup is
      // limited to this rootView.
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.txt_signout;
      TextView txtSignout = ViewBindings.findChildViewById(rootView, id);
      if (txtSignout == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, btnCancel, btnSignoutAlldevice,
          btnSignoutThisdevice, tvErrorDescription, txtSignout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the two sign-out buttons exist but tv_error_description does not, id holds
    // R.id.tv_error_description and txt_signout is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
