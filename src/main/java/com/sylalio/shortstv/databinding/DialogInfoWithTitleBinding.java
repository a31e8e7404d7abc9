/*
 * Gives typed access to the sign-in and try-again buttons and the message and title texts of the
 * dialog_info_with_title layout. inflate inflates the layout and passes the root to bind. bind
 * looks up btn_sign_in, btn_try_again, tv_info_msg and tv_info_title in that order. It returns a
 * binding holding all four, or it throws NullPointerException naming the first id not found under
 * the root.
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

public final class DialogInfoWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Called only from bind after every lookup has succeeded, so every public field holds a view.
   */
  private DialogInfoWithTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnTryAgain, @NonNull TextView tvInfoMsg, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnTryAgain = btnTryAgain;
    this.tvInfoMsg = tvInfoMsg;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the addView below does it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the code after the
    // block always knows which view was absent.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_info_msg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the four children may be nested at any depth below it.
      return new DialogInfoWithTitleBinding((LinearLayout) rootView, btnSignIn, btnTryAgain,
          tvInfoMsg, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
