/*
 * Declares the typed handle for the subscription-success screen. It exposes a button, three
 * guidelines, a header layout and a message TextView as final fields, and holds two bindable
 * variables, a view model and a SuccessNavType. Instances come from the static inflate and bind
 * factories for fragment_success_subscription. The getters return the stored fields directly. The
 * setters are implemented by the concrete subclass, which marks bindings dirty when the type
 * changes.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSuccessSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContinueToHome;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline btnGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    public final android.widget.TextView msg;
    // variables
    @Bindable
    @Nullable
    protected OnBoardingViewModel mVm;
    /**
     * Picks which step image the subclass shows; null is handled the same as any value other than
     * REGISTER.
     */
    @Bindable
    @Nullable
    protected SuccessNavType mSuccessType;

    /**
     * Only stores references; the order of the view parameters is the contract the subclass's
     * casts follow.
     */
    protected FragmentSuccessSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnContinueToHome
            , androidx.constraintlayout.widget.Guideline btnGuideline
            , androidx.constraintlayout.widget.Guideline guideline
            , androidx.constraintlayout.widget.Guideline guideline2
            , android.widget.LinearLayout header
            , android.widget.TextView msg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinueToHome = btnContinueToHome;
        this.btnGuideline = btnGuideline;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.header = header;
        this.msg = msg;
    }

    @Nullable
    public static FragmentSuccessSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component; inflateInternal picks the concrete binding
        // from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSuccessSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_success_subscription, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FragmentSuccessSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSuccessSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so the caller must place the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_success_subscription, null, false, bindingComponent);
    }


    @Nullable
    public static FragmentSuccessSubscriptionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_success_subscription instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSuccessSubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSuccessSubscriptionBinding)bind(bindingComponent, view, R.layout.fragment_success_subscription);
    }

    @Nullable
    public OnBoardingViewModel getVm() {
        // Returns the last value passed to setVm, or null before any call.
        return mVm;
    }

    /**
     * The subclass implementation only stores the reference and schedules no rebind.
     */
    public abstract void setVm(@Nullable OnBoardingViewModel vm);

    @Nullable
    public SuccessNavType getSuccessType() {
        // Returns the last value given to setSuccessType, or null before any call.
        return mSuccessType;
    }

    /**
     * The subclass implementation marks the type dirty, notifies observers of property id 4 and
     * requests a rebind.
     */
    public abstract void setSuccessType(@Nullable SuccessNavType successType);

}
