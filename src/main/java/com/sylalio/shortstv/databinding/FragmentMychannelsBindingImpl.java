/*
 * Concrete binding for fragment_mychannels that maps every view in one pass and tracks a single
 * dirty flag. With no includes declared, an id table assigns ids to slots 2 to 12 of a 13-slot
 * array. The public constructor has mapBindings fill the array from the inflated tree, and the
 * private constructor casts each slot into the base fields. Slot 2 is wrapped as a nested shimmer
 * binding rather than passed as a view. With no variables and nothing observed, executeBindings
 * only clears the flag.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMychannelsBindingImpl extends FragmentMychannelsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout table; the nested shimmer layout is located through its id in slot 2
        // and bound separately in the constructor.
        sIncludes = null;
        // Slots 0 and 1, the root and channelProgress, have no id entry here. For example,
        // tv_fav_channels maps to 7, which the constructor passes as tvFavChannels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sylalio.shortstv.R.id.shim_layout_hook, 2);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.toolbar_mychannels, 3);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.search_my_channels, 4);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.title_my_channels, 5);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.create_mychannel, 6);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_fav_channels, 7);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rv_fav_channels, 8);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_all_channels, 9);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rv_all_channels, 10);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.iv_refresh, 11);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.refresh, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMychannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, one per mapped view; unfound views leave their slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMychannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with LayShimmerMychannelBinding.bind when present and passed as null
        // otherwise. Every other slot is cast, and a type change in the layout makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (bindings[2] != null) ? com.sylalio.shortstv.databinding.LayShimmerMychannelBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags left on the two views mapped without id entries, the shimmer container
        // and the root.
        this.channelProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the first executeBindings pass.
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
        // Only this binding's own flag counts, since there is no contained binding to ask.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives a value here, so clearing the flag under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
