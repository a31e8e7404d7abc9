/*
 * Binds the onboarding dialog to an OnBoardingViewModel and a DialogConfig. The view model's
 * stateRegister LiveData holds a pair of an integer and a message: the integer drives the
 * try-again button through BindingAdapter.setPositiveButtonTitle, and the message drives the
 * description. The config drives the title, the callback button's text and the visibility of both.
 * Setters and the LiveData observer set bits in mDirtyFlags. executeBindings takes and clears
 * those bits, updates only the views tied to set bits, and adds local bits recording which side of
 * each null check was taken. Clicks on the two buttons reach _internalCallbackOnClick with source
 * ids 1 and 2 and pass an integer to the view model's onSubscriptionDialog function.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

public class DialogOnBoardingBindingImpl extends DialogOnBoardingBinding implements com.sylalio.shortstv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null tables mean no included layouts and no extra views to collect by id only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and is set on the try-again button. mCallback2 carries source
     * id 2 and is set on the callback button.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DialogOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root layout, 1 the title, 2 the description, 3 the
        // try-again button and 4 the callback button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means only one LiveData slot exists, and it is used for stateRegister.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.buttonCallback.setTag(null);
        this.buttonTryAgain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.sylalio.shortstv.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.sylalio.shortstv.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, since the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and both masks 0xb and 0xc contain it. A full invalidation
                // therefore reads the view model and the config and attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from a setter, the LiveData or invalidateAll, means a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: vm
        if (6 == variableId) {
            setVm((com.sylalio.shortstv.viewModel.OnBoardingViewModel) variable);
        }
        // 1: config
        else if (1 == variableId) {
            setConfig((com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sylalio.shortstv.viewModel.OnBoardingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in mask 0xb only, so a new view model re-reads stateRegister but leaves the
            // title and callback button untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x4 is in mask 0xc only. The config is read here for display and read again from
            // mConfig on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and it holds stateRegister.
                return onChangeVmStateRegister((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStateRegister(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> VmStateRegister, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks 0x1 and asks for a rebind by
        // returning true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a change during this pass leaves new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        boolean configTitleBoolean = false;
        boolean vmStateRegisterSecondJavaLangObjectNull = false;
        com.sylalio.shortstv.viewModel.OnBoardingViewModel vm = mVm;
        kotlin.Pair<java.lang.Integer, java.lang.String> vmStateRegisterGetValue = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> vmStateRegister = null;
        com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig config = mConfig;
        java.lang.String configTitleGet = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> configCallbackButton = null;
        boolean configCallbackButtonBoolean = false;
        java.lang.String vmStateRegisterSecondEmpty = null;
        java.lang.String vmStateRegisterSecond = null;
        java.lang.String configCallbackButtonSecond = null;
        java.lang.String getRootViewResourcesGetStringTvTitleAndroidStringGenericOnboardingDialogTitle = null;
        java.lang.Integer vmStateRegisterFirst = null;
        boolean configCallbackButtonJavaLangObjectNull = false;
        boolean configTitleJavaLangObjectNull = false;
        java.lang.String getRootViewResourcesGetStringTextviewDescriptionAndroidStringUsernameEmptyError = null;
        int vmStateRegisterFirstSafeUnbox = 0;

        // This block runs for a stateRegister change (0x1), a new vm (0x2) or a full invalidation
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                // read vm != null ? vm.stateRegister : null
                vmStateRegister = ((vm) != null) ? vm.getStateRegister() : null;

                // Re-registering slot 0 moves the observer to the current vm's LiveData, or
                // removes it when vm or the LiveData is null.
                updateLiveDataRegistration(0, vmStateRegister);


                if (vmStateRegister != null) {
                    // read vm.stateRegister.getValue()
                    vmStateRegisterGetValue = vmStateRegister.getValue();
                }


                // A null pair leaves both parts null, and the integer then unboxes to 0 below.
                if (vmStateRegisterGetValue != null) {
                    // read vm.stateRegister.getValue().second
                    vmStateRegisterSecond = vmStateRegisterGetValue.getSecond();
                    // read vm.stateRegister.getValue().first
                    vmStateRegisterFirst = vmStateRegisterGetValue.getFirst();
                }


                // read vm.stateRegister.getValue().second == null
                vmStateRegisterSecondJavaLangObjectNull = (vmStateRegisterSecond) == (null);
            // The chosen branch is recorded in the local copy as 0x20 (message null) or 0x10, and
            // only 0x20 makes the error string be loaded below.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateRegisterSecondJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // read safeUnbox(vm.stateRegister.getValue().first)
                    vmStateRegisterFirstSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmStateRegisterFirst);
        }
        // This block runs for a new config (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // read config != null ? config.title : null
                configTitleGet = ((config) != null) ? config.getTitle() : null;
                // read config != null ? config.callbackButton : null
                configCallbackButton = ((config) != null) ? config.getCallbackButton() : null;


                // read config.title == null
                configTitleJavaLangObjectNull = (configTitleGet) == (null);
            // Example: a config with a null title records 0x80 and uses
            // @string/generic_onboarding_dialog_title as the text. A non-null title records 0x40
            // and is shown as given.
            if((dirtyFlags & 0xcL) != 0) {
                if(configTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read config.callbackButton == null
                configCallbackButtonJavaLangObjectNull = (configCallbackButton) == (null);


                // read config.title != null
                configTitleBoolean = (configTitleGet) != (null);


                // read config.callbackButton != null
                configCallbackButtonBoolean = (configCallbackButton) != (null);


                // read config.callbackButton != null ? config.callbackButton.second : null
                configCallbackButtonSecond = ((configCallbackButtonJavaLangObjectNull) ? (null) : (configCallbackButton.getSecond()));


                // read config.title == null ? @string/generic_onboarding_dialog_title : config.title
                getRootViewResourcesGetStringTvTitleAndroidStringGenericOnboardingDialogTitle = ((configTitleJavaLangObjectNull) ? (tvTitle.getResources().getString(R.string.generic_onboarding_dialog_title)) : (configTitleGet));
        }

    // The resource is read only when the message was null, so a present message skips the lookup.
    if ((dirtyFlags & 0x20L) != 0) {
            // read @string/username_empty_error
            getRootViewResourcesGetStringTextviewDescriptionAndroidStringUsernameEmptyError = textviewDescription.getResources().getString(R.string.username_empty_error);
    }
    // Example: a pair whose second part is "x" shows "x". A null second part, or a null vm,
    // LiveData or value, shows @string/username_empty_error.
    if ((dirtyFlags & 0xbL) != 0) {
            // read vm.stateRegister.getValue().second == null ? @string/username_empty_error : vm.stateRegister.getValue().second
            vmStateRegisterSecondEmpty = ((vmStateRegisterSecondJavaLangObjectNull) ? (getRootViewResourcesGetStringTextviewDescriptionAndroidStringUsernameEmptyError) : (vmStateRegisterSecond));
    }
        // Listeners are attached only on a full invalidation. They need no refresh because clicks
        // read mVm and mConfig each time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonCallback.setOnClickListener(mCallback2);
            this.buttonTryAgain.setOnClickListener(mCallback1);
        }
        // The callback button's text is config.callbackButton's second part, or null if there is
        // none. changeVisibility gets whether callbackButton and title are non-null. With a null
        // config the title still receives the generic string while changeVisibility gets false for
        // both views.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonCallback, configCallbackButtonSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, getRootViewResourcesGetStringTvTitleAndroidStringGenericOnboardingDialogTitle);
            com.sylalio.shortstv.common.BindingAdapter.changeVisibility(this.buttonCallback, configCallbackButtonBoolean);
            com.sylalio.shortstv.common.BindingAdapter.changeVisibility(this.tvTitle, configTitleBoolean);
        }
        // safeUnbox turns a null integer into 0 before setPositiveButtonTitle receives it, and the
        // description gets the message or fallback chosen above.
        if ((dirtyFlags & 0xbL) != 0) {

            com.sylalio.shortstv.common.BindingAdapter.setPositiveButtonTitle(this.buttonTryAgain, vmStateRegisterFirstSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDescription, vmStateRegisterSecondEmpty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.sylalio.shortstv.viewModel.OnBoardingViewModel vm = mVm;
        // vm.onSubscriptionDialog
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> vmOnSubscriptionDialogJavaLangIntegerKotlinUnit = null;
        // config
        com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig config = mConfig;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // config.positiveButtonAction
        java.lang.Integer configPositiveButtonAction = null;
        // config != null
        boolean configJavaLangObjectNull = false;
        // vm.onSubscriptionDialog != null
        boolean vmOnSubscriptionDialogJavaLangObjectNull = false;
        // config.callbackButton.first
        java.lang.Integer configCallbackButtonFirst = null;
        // config.positiveButtonAction == null
        boolean configPositiveButtonActionJavaLangObjectNull = false;
        // config.callbackButton
        kotlin.Pair<java.lang.Integer, java.lang.String> configCallbackButton = null;
        // config.callbackButton != null
        boolean configCallbackButtonJavaLangObjectNull = false;
        // config.callbackButton.first == null
        boolean configCallbackButtonFirstJavaLangObjectNull = false;

        // Source id 1 is the try-again button. Nothing happens unless vm, its onSubscriptionDialog
        // and config are all non-null.
        if(sourceId == 1) {
            // vm != null
            vmJavaLangObjectNull = ((vm) != null);
            if(vmJavaLangObjectNull) {
                // vm.onSubscriptionDialog
                vmOnSubscriptionDialogJavaLangIntegerKotlinUnit = vm.getOnSubscriptionDialog();
                // vm.onSubscriptionDialog != null
                vmOnSubscriptionDialogJavaLangObjectNull = ((vmOnSubscriptionDialogJavaLangIntegerKotlinUnit) != (null));
                // config != null
                configJavaLangObjectNull = ((config) != null);


                if((vmOnSubscriptionDialogJavaLangObjectNull) && (configJavaLangObjectNull)) {
                    // config.positiveButtonAction
                    configPositiveButtonAction = config.getPositiveButtonAction();
                    // config.positiveButtonAction == null
                    configPositiveButtonActionJavaLangObjectNull = ((configPositiveButtonAction) == (null));
                    // A config without positiveButtonAction passes R.id.error_default instead.
                    if(configPositiveButtonActionJavaLangObjectNull) {
                        vmOnSubscriptionDialogJavaLangIntegerKotlinUnit
                                .invoke(R.id.error_default);
                    }
                    else {
                        vmOnSubscriptionDialogJavaLangIntegerKotlinUnit
                                .invoke(configPositiveButtonAction);
                    }
                }
            }
        }
        else if(sourceId == 2) {
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // Source id 2 is the callback button, guarded by the same three non-null checks as id
            // 1.
            if(vmJavaLangObjectNull) {
                // vm.onSubscriptionDialog
                vmOnSubscriptionDialogJavaLangIntegerKotlinUnit = vm.getOnSubscriptionDialog();
                // vm.onSubscriptionDialog != null
                vmOnSubscriptionDialogJavaLangObjectNull = (vmOnSubscriptionDialogJavaLangIntegerKotlinUnit) != (null);
                // config != null
                configJavaLangObjectNull = (config) != (null);


                if((vmOnSubscriptionDialogJavaLangObjectNull) && (configJavaLangObjectNull)) {
                    // config.callbackButton
                    configCallbackButton = config.getCallbackButton();
                    // config.callbackButton != null
                    configCallbackButtonJavaLangObjectNull = (configCallbackButton) != (null);
                    // The test is true when callbackButton is present, and an absent pair ignores
                    // the click.
                    if(configCallbackButtonJavaLangObjectNull) {
                        // config.callbackButton.first
                        configCallbackButtonFirst = configCallbackButton.getFirst();
                        configCallbackButtonFirstJavaLangObjectNull = (configCallbackButtonFirst) == (null);
                        // A callbackButton pair with a null first part passes 500; otherwise its
                        // first part is passed on.
                        if(configCallbackButtonFirstJavaLangObjectNull) {
                            vmOnSubscriptionDialogJavaLangIntegerKotlinUnit
                                    .invoke(500);
                        }
                        else {
                            vmOnSubscriptionDialogJavaLangIntegerKotlinUnit
                                    .invoke(configCallbackButtonFirst);
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stateRegister
        flag 1 (0x2L): vm
        flag 2 (0x4L): config
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.stateRegister.getValue().second == null is false
        flag 5 (0x20L): vm.stateRegister.getValue().second == null is true
        flag 6 (0x40L): config.title == null is false
        flag 7 (0x80L): config.title == null is true
    flag mapping end*/
}
