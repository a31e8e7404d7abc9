/*
 * Gives typed access to the cancel, demo and production text views and the error description in
 * the dialog_change_base_url layout, so callers avoid repeated id lookups. Either inflate method
 * builds the view tree and passes its root to bind, and callers may also call bind on a tree they
 * already hold. bind looks up the four ids in a fixed order and builds the object only when it
 * finds all of them, so every public field is non-null after construction.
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

public final class DialogChangeBaseUrlBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which the ViewBinding interface requires; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnvCancel;

  @NonNull
  public final TextView btnEnvDemo;

  @NonNull
  public final TextView btnEnvProduction;

  @NonNull
  public final TextView tvErrorDescription;

  private DialogChangeBaseUrlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnvCancel, @NonNull TextView btnEnvDemo,
      @NonNull TextView btnEnvProduction, @NonNull TextView tvErrorDescription) {
    this.rootView = rootView;
    this.btnEnvCancel = btnEnvCancel;
    this.btnEnvDemo = btnEnvDemo;
    this.btnEnvProduction = btnEnvProduction;
    this.tvErrorDescription = tvErrorDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the next step, so attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_change_base_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBaseUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_env_cancel;
      TextView btnEnvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvCancel == null) {
        break missingId;
      }

      id = R.id.btn_env_demo;
      TextView btnEnvDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvDemo == null) {
        break missingId;
      }

      id = R.id.btn_env_production;
      TextView btnEnvProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvProduction == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogChangeBaseUrlBinding((LinearLayout) rootView, btnEnvCancel, btnEnvDemo,
          btnEnvProduction, tvErrorDescription);
    }
    // Example: if btn_env_cancel is found but btn_env_demo is not, id still holds
    // R.id.btn_env_demo, so the message names that id and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
