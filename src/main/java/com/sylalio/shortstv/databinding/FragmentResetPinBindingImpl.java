/*
 * Concrete binding for fragment_reset_pin. A static table maps each view id to a slot, the public
 * constructor has mapBindings walk the inflated tree into a 17-slot array, and the private
 * constructor hands those slots to the abstract base in its field order. Nothing is observed and
 * setVariable stores nothing, so the single dirty flag only tracks whether a binding pass is still
 * due. invalidateAll sets that flag, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class FragmentResetPinBindingImpl extends FragmentResetPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts, so mapBindings gets null.
        sIncludes = null;
        // Slot numbers 1 to 16 are unique, and slot 0 is kept for the root. Each slot must stay
        // below the count given to mapBindings; tv_save_pin at 16 is the last index of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_reset_pin, 1);
        sViewsWithIds.put(R.id.back_reset_pin, 2);
        sViewsWithIds.put(R.id.tv_require, 3);
        sViewsWithIds.put(R.id.rl_old_pin, 4);
        sViewsWithIds.put(R.id.text_old_pin, 5);
        sViewsWithIds.put(R.id.et_old_pin, 6);
        sViewsWithIds.put(R.id.tv_forgot_pin, 7);
        sViewsWithIds.put(R.id.rl_new_pin, 8);
        sViewsWithIds.put(R.id.text_new_pin, 9);
        sViewsWithIds.put(R.id.et_new_pin, 10);
        sViewsWithIds.put(R.id.tv_blank1, 11);
        sViewsWithIds.put(R.id.rl_confirm_pin, 12);
        sViewsWithIds.put(R.id.text_profile_detail_username, 13);
        sViewsWithIds.put(R.id.et_confirm_new_pin, 14);
        sViewsWithIds.put(R.id.tv_blank2, 15);
        sViewsWithIds.put(R.id.tv_save_pin, 16);
    }

    public FragmentResetPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 covers slot 0 for the root plus the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentResetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing here is observed, which matches onFieldChange
        // returning false. Each cast pairs a slot with the base field of that view's class, so
        // bindings[0], the root, becomes layResetPin.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the root's tag once mapBindings has used it to place the root in slot 0.
        this.layResetPin.setTag(null);
        // Records this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with bit 0
                // alone.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and true is returned for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
