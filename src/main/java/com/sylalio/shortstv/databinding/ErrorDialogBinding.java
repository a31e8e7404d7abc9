/*
 * Gives typed access to the views of the error_dialog layout. inflate loads it and hands the root
 * to bind. bind finds the two buttons and the description text by id and builds a holder that
 * exposes the root twice, through getRoot and through parentLl. A missing view ends binding with a
 * NullPointerException carrying its resource name.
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

public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout parentLl;

    @NonNull
    public final TextView tvErrorDescription;

    private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
            @NonNull Button btnOk, @NonNull LinearLayout parentLl,
            @NonNull TextView tvErrorDescription) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnOk = btnOk;
        this.parentLl = parentLl;
        this.tvErrorDescription = tvErrorDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; a true attachToParent then adds the root to parent itself,
        // which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id;
        // Lookups go btn_continue, btn_ok, then tv_error_description. For example, with btn_ok
        // absent, id is left at R.id.btn_ok and tv_error_description is never searched.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root layout itself is the parentLl view
            LinearLayout parentLl = (LinearLayout) rootView;

            id = R.id.tv_error_description;
            TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDescription == null) {
                break missingId;
            }

            // rootView fills both the root and parentLl, so both fields hold the same object; the
            // cast throws ClassCastException if the root is not a LinearLayout.
            return new ErrorDialogBinding((LinearLayout) rootView, btnContinue, btnOk, parentLl,
                    tvErrorDescription);
        }
        // Reached only through a break, with id still holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
