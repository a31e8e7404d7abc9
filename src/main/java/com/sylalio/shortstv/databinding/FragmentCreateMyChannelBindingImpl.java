package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

/**
 * Concrete binding for fragment_create_my_channel. Views are found by id; the layout has no
 * expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentCreateMyChannelBindingImpl extends FragmentCreateMyChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view goes to its slot in bindings[]; slot 0 is the root, found by its
        // layout tag. Slots follow the views' order in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_my_channels, 1);
        sViewsWithIds.put(R.id.cancel_create_channel, 2);
        sViewsWithIds.put(R.id.tv_create_channels, 3);
        sViewsWithIds.put(R.id.tv_genre, 4);
        sViewsWithIds.put(R.id.tv_no_genre_select, 5);
        sViewsWithIds.put(R.id.rv_create_channel_genre_input, 6);
        sViewsWithIds.put(R.id.tv_subgenre, 7);
        sViewsWithIds.put(R.id.tv_no_subgenre_select, 8);
        sViewsWithIds.put(R.id.rv_create_channel_subgenre_input, 9);
        sViewsWithIds.put(R.id.tv_mood, 10);
        sViewsWithIds.put(R.id.tv_no_mood_select, 11);
        sViewsWithIds.put(R.id.rv_create_channel_mood_input, 12);
        sViewsWithIds.put(R.id.tv_language, 13);
        sViewsWithIds.put(R.id.tv_no_language_select, 14);
        sViewsWithIds.put(R.id.rv_create_channel_language_input, 15);
        sViewsWithIds.put(R.id.tv_create_channel_submit, 16);
        sViewsWithIds.put(R.id.fl_shimmer_layout, 17);
        sViewsWithIds.put(R.id.channel_progress, 18);
        sViewsWithIds.put(R.id.shim_layout_hook, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateMyChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus 19 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCreateMyChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (bindings[19] != null) ? com.sylalio.shortstv.databinding.LayShimmerCreatechannelBinding.bind((android.view.View) bindings[19]) : null
            , (android.widget.TextView) bindings[1]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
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
