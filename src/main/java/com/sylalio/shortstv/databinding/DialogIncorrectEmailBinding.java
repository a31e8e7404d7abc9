/*
 * Wraps the dialog_incorrect_email layout and exposes the try-again button, the description text
 * and the title through final fields. inflate builds the tree and delegates to bind, which
 * resolves button_try_again, textview_description and tv_title in that order inside the given
 * root. A binding is returned only when all three are found, and otherwise a NullPointerException
 * names the first one missing.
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

public final class DialogIncorrectEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with three non-null child views and the root they
   * were found under.
   */
  private DialogIncorrectEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull TextView textviewDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.textviewDescription = textviewDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncorrectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_incorrect_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root that has button_try_again and tv_title but no textview_description stops at
   * the second lookup and reports textview_description; tv_title is never looked up.
   */
  @NonNull
  public static DialogIncorrectEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_try_again;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogIncorrectEmailBinding((LinearLayout) rootView, buttonTryAgain,
          textviewDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that no longer matches this
    // binding fail at inflate or bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
