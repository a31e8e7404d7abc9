/*
 * Binds test_activity_main2, whose root ConstraintLayout is also exposed as the public drawer
 * field. The inflate overloads inflate the layout, may attach it, and call bind. Bind checks for
 * null and wraps the root.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalio.shortstv.R;

public final class TestActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout drawer;

  private TestActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawer) {
    this.rootView = rootView;
    this.drawer = drawer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityMain2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Drawer is the root itself, so getRoot() and drawer return one object. A root that is not a
    // ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout drawer = (ConstraintLayout) rootView;

    return new TestActivityMain2Binding((ConstraintLayout) rootView, drawer);
  }
}
