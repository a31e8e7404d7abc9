/*
 * Binds the onboarding layout to OnBoardingViewModel. The background image follows the URL in the
 * view model's start data, while the gravity of linearLayout and the visibility of rvSubscriptions
 * follow the first element of its register-state pair. mDirtyFlags holds one bit per input: 0x1
 * for the start LiveData, 0x2 for the state LiveData, 0x4 for the view model and 0x8 for a full
 * invalidation. setVm, the LiveData change callbacks and invalidateAll set bits, and a rebind is
 * then requested. executeBindings takes and clears the bits under the lock, then updates only the
 * views whose inputs changed.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.common.BindingAdapter;
import com.sylalio.shortstv.pojo.StartPojo;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

import kotlin.Pair;

public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots 4 to 7 of the bindings array;
        // slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shorts_logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: the root at 0, the bound views at 1 to 3 and the id-only
        // views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observed-field slot per LiveData, matching local field ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags of the mapped bound views and the root are cleared once mapBindings has read them.
        this.imageBackground.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvSubscriptions.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both the 0xd and 0xe masks, so a full invalidation runs both the
                // image branch and the state branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OnBoardingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 triggers both branches, so a new view model re-registers both LiveData
            // observers; passing null unregisters them and binds with null inputs.
            mDirtyFlags |= 0x4L;
        }
        // 6 is the same variable id that setVariable checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for start and 1 for
        // register state; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStart((LiveData<StartPojo.StartSuccess>) object, fieldId);
            case 1 :
                return onChangeVmStateRegister((LiveData<Pair<Integer, String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStart(LiveData<StartPojo.StartSuccess> VmStart, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, counts; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmStart, but it sets bit 0x2 instead.
     */
    private boolean onChangeVmStateRegister(LiveData<Pair<Integer, String>> VmStateRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one synchronized step, so bits set during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnBoardingViewModel vm = mVm;
        LiveData<StartPojo.StartSuccess> vmStart = null;
        StartPojo.StartSuccess vmStartGetValue = null;
        String vmStartGetValueGetBackground_image = null;
        LiveData<Pair<Integer, String>> vmStateRegister = null;
        Pair<Integer, String> vmStateRegisterGetValue = null;
        Integer vmStateRegisterGetValueGetFirst = null;
        int vmStateRegisterState = 0;
        int linearLayoutGravity = 0;
        boolean rvSubscriptionsVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x8 | 0x4 | 0x1: the image is rebound on a full invalidation, a new view
                // model or a new start value, but not on a state change alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            vmStart = vm.getStart();
                        }
                        // This call runs even when vmStart is null, so the observer on a previous
                        // view model's LiveData is dropped when the view model changes or is
                        // cleared.
                        updateLiveDataRegistration(0, vmStart);

                        if (vmStart != null) {
                            vmStartGetValue = vmStart.getValue();
                        }

                        if (vmStartGetValue != null) {
                            vmStartGetValueGetBackground_image = vmStartGetValue.getBackground_image();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, the same rule applied to the register state.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            vmStateRegister = vm.getStateRegister();
                        }
                        updateLiveDataRegistration(1, vmStateRegister);

                        if (vmStateRegister != null) {
                            vmStateRegisterGetValue = vmStateRegister.getValue();
                        }
                        if (vmStateRegisterGetValue != null) {
                            vmStateRegisterGetValueGetFirst = vmStateRegisterGetValue.getFirst();
                        }

                        // safeUnbox turns a missing value into 0. For example, with no pair posted
                        // yet the state is 0, which is neither the offline id nor -1, so the
                        // gravity becomes 0 and the subscriptions list is shown.
                        vmStateRegisterState = safeUnbox(vmStateRegisterGetValueGetFirst);
                        // Content is centred (17) while offline or without a state (-1); subscriptions show otherwise
                        linearLayoutGravity = (vmStateRegisterState == R.id.error_no_internet_connection
                                || vmStateRegisterState == -1) ? 17 : 0;
                        rvSubscriptionsVisible = vmStateRegisterState != R.id.error_no_internet_connection
                                && vmStateRegisterState != -1;
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The URL is null when there is no view model, LiveData or start value; the default
            // onboarding background drawable is passed alongside it.
            BindingAdapter.setImageFromUrl(this.imageBackground, vmStartGetValueGetBackground_image, AppCompatResources.getDrawable(this.imageBackground.getContext(), R.drawable.onboarding_default_background));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.linearLayout.setGravity(linearLayoutGravity);
            // Gravity and visibility are written together because both come from the same state
            // value.
            BindingAdapter.changeVisibility(this.rvSubscriptions, rvSubscriptionsVisible);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
