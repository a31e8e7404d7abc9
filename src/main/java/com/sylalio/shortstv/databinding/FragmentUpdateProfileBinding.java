/*
 * Declares the typed handle for the profile-editing screen, exposing fourteen views as final
 * fields: one ImageView, two EditTexts, five RelativeLayouts, five TextViews and a
 * CircularProgressButton. The layout has no variables, so the class carries only view references
 * and the static inflate and bind factories for fragment_update_profile. Each non-deprecated
 * overload forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The root
 * view itself is one of the fields, layUpdateProfile.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.sylalio.shortstv.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backEditProfile;
    @NonNull
    public final EditText etEditProfileEmail;
    @NonNull
    public final EditText etEditProfileUsername;
    /**
     * Receives slot 0, the inflated root, so the subclass keeps no separate root field.
     */
    @NonNull
    public final RelativeLayout layUpdateProfile;
    @NonNull
    public final RelativeLayout rlEditProfileAgerange;
    @NonNull
    public final RelativeLayout rlEditProfileEmail;
    @NonNull
    public final RelativeLayout rlEditProfileUsername;
    @NonNull
    public final TextView textEditProfileAgerange;
    @NonNull
    public final TextView textEditProfileEmail;
    @NonNull
    public final TextView textEditProfileUsername;
    @NonNull
    public final RelativeLayout toolbarEditProfile;
    @NonNull
    public final TextView tvEditProfileAgerange;
    @NonNull
    public final TextView tvProfileDetail;
    /**
     * A view type from the loading-button library rather than the platform, so inflating this
     * layout needs that library present.
     */
    @NonNull
    public final CircularProgressButton tvProfileUpdate;

    /**
     * Only assigns; the order of these parameters is the contract the subclass's casts follow.
     */
    protected FragmentUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backEditProfile
            , EditText etEditProfileEmail
            , EditText etEditProfileUsername
            , RelativeLayout layUpdateProfile
            , RelativeLayout rlEditProfileAgerange
            , RelativeLayout rlEditProfileEmail
            , RelativeLayout rlEditProfileUsername
            , TextView textEditProfileAgerange
            , TextView textEditProfileEmail
            , TextView textEditProfileUsername
            , RelativeLayout toolbarEditProfile
            , TextView tvEditProfileAgerange
            , TextView tvProfileDetail
            , CircularProgressButton tvProfileUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backEditProfile = backEditProfile;
        this.etEditProfileEmail = etEditProfileEmail;
        this.etEditProfileUsername = etEditProfileUsername;
        this.layUpdateProfile = layUpdateProfile;
        this.rlEditProfileAgerange = rlEditProfileAgerange;
        this.rlEditProfileEmail = rlEditProfileEmail;
        this.rlEditProfileUsername = rlEditProfileUsername;
        this.textEditProfileAgerange = textEditProfileAgerange;
        this.textEditProfileEmail = textEditProfileEmail;
        this.textEditProfileUsername = textEditProfileUsername;
        this.toolbarEditProfile = toolbarEditProfile;
        this.tvEditProfileAgerange = tvEditProfileAgerange;
        this.tvProfileDetail = tvProfileDetail;
        this.tvProfileUpdate = tvProfileUpdate;
    }

    @Nullable
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot false, adding the root view to a
        // parent is left to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_profile, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, through the deprecated overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root view is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_profile, null, false, bindingComponent);
    }


    @Nullable
    public static FragmentUpdateProfileBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_update_profile instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentUpdateProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class; the cast narrows the library's ViewDataBinding
        // result.
        return (FragmentUpdateProfileBinding)bind(bindingComponent, view, R.layout.fragment_update_profile);
    }
}
