/*
 * Binds the dialog_incorrect_password layout, holding the recover and try-again buttons, the title
 * and the description text. inflate inflates the layout and passes the root to bind. bind resolves
 * the four ids in order: button_recover_passsword, button_try_again, dialog_title,
 * textview_description. It constructs the binding only after every lookup succeeds, and otherwise
 * throws with the resource name of the first failing id, so no field of a returned instance is
 * null.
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

public final class DialogIncorrectPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRecoverPasssword;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView textviewDescription;

  /**
   * Only bind reaches this constructor, and only with all four views already found under rootView.
   */
  private DialogIncorrectPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRecoverPasssword, @NonNull Button buttonTryAgain,
      @NonNull TextView dialogTitle, @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.buttonRecoverPasssword = buttonRecoverPasssword;
    this.buttonTryAgain = buttonTryAgain;
    this.dialogTitle = dialogTitle;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncorrectPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params apply and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncorrectPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView below attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_incorrect_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncorrectPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup: if this id is absent, none of the other three ids are checked and the error
      // names this one.
      id = R.id.button_recover_passsword;
      Button buttonRecoverPasssword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPasssword == null) {
        break missingId;
      }

      id = R.id.button_try_again;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; another root type fails
      // here with ClassCastException.
      return new DialogIncorrectPasswordBinding((LinearLayout) rootView, buttonRecoverPasssword,
          buttonTryAgain, dialogTitle, textviewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
