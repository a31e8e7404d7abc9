/*
 * Concrete binding for fragment_search_video_player that also owns the nested binding for an
 * included descriptor_layout. mapBindings fills nine slots: 0 is the root RelativeLayout, 1 is the
 * included binding, and 2 to 8 are the views in the id table. The included binding is observed
 * field 0, so a change it reports sets dirty bit 0 through onFieldChange, while invalidateAll sets
 * bit 1. Invalidation, pending checks, the lifecycle owner and execution are each passed on to the
 * nested binding, so callers only drive this outer one.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class FragmentSearchVideoPlayerBindingImpl extends FragmentSearchVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine matches the slot count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes descriptor_layout into slot 1. The three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"descriptor_layout"},
            new int[] {1},
            new int[] {R.layout.descriptor_layout});
        // View slots start at 2 because 0 and 1 are taken by the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_video_payer_search, 2);
        sViewsWithIds.put(R.id.pv_video_player_search, 3);
        sViewsWithIds.put(R.id.header_imageview_search, 4);
        sViewsWithIds.put(R.id.iv_video_buffer_gif_search, 5);
        sViewsWithIds.put(R.id.rl_logo_brands, 6);
        sViewsWithIds.put(R.id.img_shortstv_logo, 7);
        sViewsWithIds.put(R.id.img_othertv_logo, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSearchVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the nested binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.sylalio.shortstv.databinding.DescriptorLayoutBinding) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the nested binding to this one, so it is executed and observed as part of this
        // layout.
        setContainedBinding(this.parentalDescriptor);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; bit 0 is left for changes from the nested
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both rebind in the next pass.
        parentalDescriptor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (parentalDescriptor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding observes with the same owner.
        parentalDescriptor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and true is returned for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the nested binding registered in the constructor. Any other id is not
        // observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeParentalDescriptor((com.sylalio.shortstv.databinding.DescriptorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentalDescriptor(com.sylalio.shortstv.databinding.DescriptorLayoutBinding ParentalDescriptor, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any pending invalidateAll bit, so 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        // Changes to single properties of the nested binding do not dirty this layout, since
        // executeBindings evaluates no expressions of its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested binding runs, so a change raised
            // during its pass sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(parentalDescriptor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentalDescriptor
        flag 1 (0x2L): null
    flag mapping end*/
}
