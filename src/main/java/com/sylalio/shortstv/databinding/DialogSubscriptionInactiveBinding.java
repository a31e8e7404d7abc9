/*
 * Gives typed access to the views of the dialog_subscription_inactive layout. inflate loads the
 * layout and passes its root to bind. bind looks up two buttons and two text views by id and
 * returns one holder whose fields all point into that tree. It throws a NullPointerException
 * naming the first id it cannot find.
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

public final class DialogSubscriptionInactiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRenew;

    @NonNull
    public final Button btnTryLater;

    @NonNull
    public final TextView tvInfoMsg;

    @NonNull
    public final TextView tvInfoTitle;

    private DialogSubscriptionInactiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnRenew,
            @NonNull Button btnTryLater, @NonNull TextView tvInfoMsg, @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.btnRenew = btnRenew;
        this.btnTryLater = btnTryLater;
        this.tvInfoMsg = tvInfoMsg;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionInactiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionInactiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so the parent only supplies layout params and is
        // attached to by hand. If attachToParent is true, parent must not be null, or
        // parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_subscription_inactive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionInactiveBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id;
        // Each lookup sets id before searching, so a break leaves id on the view that failed.
        // Lookups run in this fixed order, so if tv_info_msg and tv_info_title are both absent,
        // only tv_info_msg is reported.
        missingId: {
            id = R.id.btn_renew;
            Button btnRenew = ViewBindings.findChildViewById(rootView, id);
            if (btnRenew == null) {
                break missingId;
            }

            id = R.id.btn_try_later;
            Button btnTryLater = ViewBindings.findChildViewById(rootView, id);
            if (btnTryLater == null) {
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

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogSubscriptionInactiveBinding((LinearLayout) rootView, btnRenew, btnTryLater,
                    tvInfoMsg, tvInfoTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
