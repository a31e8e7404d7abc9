/*
 * Drives the success screen's one data-bound view, an image whose drawable and adjustViewBounds
 * depend on the SuccessNavType. setSuccessType stores the value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x4. executeBindings copies and clears the bits under the lock,
 * then recomputes the image only when either of those bits is set. The other views come from the
 * id table, while the image at slot 1 has no id entry and is located by mapBindings from its
 * layout tag.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

@SuppressWarnings("unchecked")
public class FragmentSuccessSubscriptionBindingImpl extends FragmentSuccessSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 is absent because the bound image is not looked up by id; slots 2 to 7 must match
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(R.id.btn_continue_to_home, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.btn_guideline, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    public FragmentSuccessSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the bound image at 1, and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSuccessSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        // The image's tag is cleared once mapping has located it.
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, a bit covered by the 0x5 mask, so the first pass draws the
        // image even if no type was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id setSuccessType passes to notifyPropertyChanged, and 6 routes to setVm;
        // any other id returns false to show this layout has no such variable.
        if (4 == variableId) {
            setSuccessType((SuccessNavType) variable);
        }
        else if (6 == variableId) {
            setVm((OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSuccessType(@Nullable SuccessNavType SuccessType) {
        this.mSuccessType = SuccessType;
        synchronized(this) {
            // Bit 0x1 marks the type as changed; it is set under the same lock executeBindings
            // uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told first; requestRebind then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable OnBoardingViewModel Vm) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType successType = mSuccessType;
        boolean successTypeRegister = false;
        boolean adjustViewBoundsBoolean = false;

        // 0x5 covers a type change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null type leaves successTypeRegister false, so null is drawn like any
                // non-REGISTER value.
                if (successType != null) {
                    successTypeRegister = (successType) == (SuccessNavType.REGISTER);
                }
            if((dirtyFlags & 0x5L) != 0) {
                // For REGISTER the image gets adjustViewBounds true and
                // ic_create_account_third_step; for any other value, or null, it gets false and
                // ic_resubscribe_second_step.
                if(successTypeRegister) {
                        dirtyFlags |= 0x10L;
                        adjustViewBoundsBoolean = true;
                }
                else {
                        dirtyFlags |= 0x8L;
                        adjustViewBoundsBoolean = false;
                }
            }
        }

        android.graphics.drawable.Drawable successTypeRegisterImageViewAndroidDrawableIcCreateAccountThirdStepImageViewAndroidDrawableIcResubscribeSecondStep = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // AppCompatResources resolves the drawable against the image's own context, which also
            // covers vector drawables on older platform versions.
            successTypeRegisterImageViewAndroidDrawableIcCreateAccountThirdStepImageViewAndroidDrawableIcResubscribeSecondStep = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), successTypeRegister ? R.drawable.ic_create_account_third_step : R.drawable.ic_resubscribe_second_step);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setAdjustViewBounds(adjustViewBoundsBoolean);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, successTypeRegisterImageViewAndroidDrawableIcCreateAccountThirdStepImageViewAndroidDrawableIcResubscribeSecondStep);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
