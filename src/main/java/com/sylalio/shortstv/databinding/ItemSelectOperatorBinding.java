/*
 * Binds the item_select_operator layout, a RelativeLayout row showing an operator image. Only the
 * image is searched for among the children. The login type field is the same object as getRoot(),
 * so a listener or background set through rlLoginType acts on the whole row. Inflation adds the
 * row to the parent only when asked and then binds it.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ItemSelectOperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOperatorItem;

  @NonNull
  public final RelativeLayout rlLoginType;

  private ItemSelectOperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOperatorItem, @NonNull RelativeLayout rlLoginType) {
    this.rootView = rootView;
    this.imgOperatorItem = imgOperatorItem;
    this.rlLoginType = rlLoginType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the check below, so a null
    // parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.item_select_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child lookup, so img_operator_item is the only ID the error path can ever
      // report.
      id = R.id.img_operator_item;
      ImageView imgOperatorItem = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatorItem == null) {
        break missingId;
      }

      // The root layout itself doubles as the login type container
      RelativeLayout rlLoginType = (RelativeLayout) rootView;

      // The cast makes a layout with a non-RelativeLayout root fail with ClassCastException before
      // any holder is built.
      return new ItemSelectOperatorBinding((RelativeLayout) rootView, imgOperatorItem,
          rlLoginType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
