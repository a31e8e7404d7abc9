package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

/**
 * Concrete binding for fragment_profile. Views are found by id; the layout has no
 * expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view goes to its slot in bindings[]; slot 0 is the root, found by its
        // layout tag. Slots follow the views' order in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.img_user_profile, 2);
        sViewsWithIds.put(R.id.tv_profile_username, 3);
        sViewsWithIds.put(R.id.tv_profile_useremail, 4);
        sViewsWithIds.put(R.id.tv_profile_switch, 5);
        sViewsWithIds.put(R.id.txt_account_setting, 6);
        sViewsWithIds.put(R.id.rl_profile_manage, 7);
        sViewsWithIds.put(R.id.rl_profile_add, 8);
        sViewsWithIds.put(R.id.rl_profile_change_password, 9);
        sViewsWithIds.put(R.id.rl_profile_parental_control, 10);
        sViewsWithIds.put(R.id.switch_profile_parental_control, 11);
        sViewsWithIds.put(R.id.rl_profile_reset_pin, 12);
        sViewsWithIds.put(R.id.tv_profile_signout, 13);
        sViewsWithIds.put(R.id.fl_shimmer_layout, 14);
        sViewsWithIds.put(R.id.channel_progress, 15);
        sViewsWithIds.put(R.id.shim_layout_hook, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus 16 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (bindings[16] != null) ? com.sylalio.shortstv.databinding.LayShimmerMychannelBinding.bind((android.view.View) bindings[16]) : null
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag was only needed to find this binding; clear it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
