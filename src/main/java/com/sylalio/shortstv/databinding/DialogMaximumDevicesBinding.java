/*
 * Wraps the dialog_maximum_devices layout and exposes the cancel and sign-out-all-devices
 * controls, the title and the description as TextView fields. inflate inflates the layout and
 * passes its root to bind. bind resolves button_cancel, button_signout_all_devices, dialog_title
 * and textview_description in that order. It returns a binding holding all four, or it throws
 * NullPointerException with the resource name of the first id it could not find.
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

public final class DialogMaximumDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, since the lookup below assigns to that type; any view found under this id
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSignoutAllDevices;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView textviewDescription;

  /**
   * Reached only from bind, so all four fields hold views found under the same root.
   */
  private DialogMaximumDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSignoutAllDevices,
      @NonNull TextView dialogTitle, @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSignoutAllDevices = buttonSignoutAllDevices;
    this.dialogTitle = dialogTitle;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaximumDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaximumDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_maximum_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaximumDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_signout_all_devices;
      TextView buttonSignoutAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignoutAllDevices == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast, or binding ends with
      // ClassCastException.
      return new DialogMaximumDevicesBinding((LinearLayout) rootView, buttonCancel,
          buttonSignoutAllDevices, dialogTitle, textviewDescription);
    }
    // Example: if only dialog_title is missing, the first two lookups pass, the third breaks out,
    // and the message names dialog_title; textview_description is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
