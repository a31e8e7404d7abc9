/*
 * Concrete binding for the plan selection layout that maps nine views into fixed slots and binds
 * no expressions. invalidateAll sets bit 0x2 and requests a rebind, but executeBindings only
 * clears the flags and touches no view. The view model passed to setVm or setVariable is kept for
 * getVm and has no effect on the views.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

public class FragmentPlanSelectionBindingImpl extends FragmentPlanSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is an id-only view, so each gets a fixed slot from 1 to 8 and the root takes
        // slot 0.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv_plans, 2);
        sViewsWithIds.put(R.id.container_plans, 3);
        sViewsWithIds.put(R.id.txt_shortstv_plans, 4);
        sViewsWithIds.put(R.id.btn_create_account, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.btn_guideline, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentPlanSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlanSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing observable is bound; onFieldChange accordingly
        // returns false for every id.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Guideline) bindings[8]
            , (RecyclerView) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared; the child views are found by their ids.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; hasPendingBindings reports true until the next
                // executeBindings resets it.
                mDirtyFlags = 0x2L;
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
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it ends the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
