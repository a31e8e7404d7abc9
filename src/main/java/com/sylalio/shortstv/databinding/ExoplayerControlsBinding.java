/*
 * Binds the twelve views of the exoplayer_controls_ layout: seven image buttons, position and
 * duration text views, a plain view under exo_progress_placeholder, and a frame layout with an
 * image view for fullscreen. inflate loads the layout detached and passes its root to bind. bind
 * looks each id up in a fixed order and builds one immutable holder. The first id not found ends
 * binding with a NullPointerException carrying its resource name, so a holder never exists with a
 * null field. getRoot returns the LinearLayout root.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ExoplayerControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFfwd;

    /**
     * The fullscreen control is bound as a FrameLayout, not a button; its icon is a separate
     * ImageView found under its own id.
     */
    @NonNull
    public final FrameLayout exoFullscreenButton;

    @NonNull
    public final ImageView exoFullscreenIcon;

    @NonNull
    public final ImageButton exoNext;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageButton exoPrev;

    /**
     * Typed as plain View, so any view class under this id binds here; callers that need a
     * specific type must cast it.
     */
    @NonNull
    public final View exoProgressPlaceholder;

    @NonNull
    public final ImageButton exoRepeatToggle;

    @NonNull
    public final ImageButton exoRew;

    /**
     * Private, so instances only come from bind, after every lookup has succeeded.
     */
    private ExoplayerControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
            @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
            @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoNext,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
            @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder,
            @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoRew) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoFullscreenButton = exoFullscreenButton;
        this.exoFullscreenIcon = exoFullscreenIcon;
        this.exoNext = exoNext;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRew = exoRew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoplayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching happens by hand below. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.exoplayer_controls_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoplayerControlsBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id;
        // Each step stores id before the search, so a break leaves id on the failing view. For
        // example, if exo_pause is missing, id holds R.id.exo_pause and exo_play through exo_rew
        // are never looked up. Only the first missing view is reported, even if several are
        // absent.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_button;
            FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_icon;
            ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenIcon == null) {
                break missingId;
            }

            id = R.id.exo_next;
            ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
            if (exoNext == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
            if (exoPrev == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ExoplayerControlsBinding((LinearLayout) rootView, exoDuration, exoFfwd,
                    exoFullscreenButton, exoFullscreenIcon, exoNext, exoPause, exoPlay, exoPosition,
                    exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoRew);
        }
        // getResourceName converts the id left from the failed step into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
