/*
 * Fills the profile-editing binding. mapBindings reads the inflated tree into a 14-slot array
 * using the thirteen-entry id table, and the private constructor casts each slot into the
 * superclass fields, with slot 0 going to layUpdateProfile as the root. No variables exist, so the
 * dirty flag only records that the first pass, queued by invalidateAll, has not yet run.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

@SuppressWarnings("unchecked")
public class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices must stay in step with the bindings[] casts; for example, slot 9 feeds
        // etEditProfileEmail and slot 6 feeds etEditProfileUsername, both cast to EditText.
        sViewsWithIds.put(R.id.toolbar_edit_profile, 1);
        sViewsWithIds.put(R.id.back_edit_profile, 2);
        sViewsWithIds.put(R.id.tv_profile_detail, 3);
        sViewsWithIds.put(R.id.rl_edit_profile_username, 4);
        sViewsWithIds.put(R.id.text_edit_profile_username, 5);
        sViewsWithIds.put(R.id.et_edit_profile_username, 6);
        sViewsWithIds.put(R.id.rl_edit_profile_email, 7);
        sViewsWithIds.put(R.id.text_edit_profile_email, 8);
        sViewsWithIds.put(R.id.et_edit_profile_email, 9);
        sViewsWithIds.put(R.id.rl_edit_profile_agerange, 10);
        sViewsWithIds.put(R.id.text_edit_profile_agerange, 11);
        sViewsWithIds.put(R.id.tv_edit_profile_agerange, 12);
        sViewsWithIds.put(R.id.tv_profile_update, 13);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUpdateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[13]
        );
        // The root is one of the public views here, so its tag is cleared through the superclass
        // field instead of a private root field.
        this.layUpdateProfile.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // With no variables, every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no expressions, the views keep their inflated state.
            mDirtyFlags = 0;
        }
    }
}
