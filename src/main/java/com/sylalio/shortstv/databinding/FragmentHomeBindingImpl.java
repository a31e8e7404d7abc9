package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

/**
 * Concrete binding for fragment_home. Views are found by id; the layout has no
 * expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view goes to its slot in bindings[]; slot 0 is the root, found by its
        // layout tag. Slots follow the views' order in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.rl_video_payer_home, 2);
        sViewsWithIds.put(R.id.home_video_player, 3);
        sViewsWithIds.put(R.id.header_imageview_home, 4);
        sViewsWithIds.put(R.id.player_control_view_home, 5);
        sViewsWithIds.put(R.id.icon_play_home, 6);
        sViewsWithIds.put(R.id.icon_forward_video_home, 7);
        sViewsWithIds.put(R.id.video_buffer_gif_layout_home, 8);
        sViewsWithIds.put(R.id.rl_branding_landscape, 9);
        sViewsWithIds.put(R.id.img_dtv_logo, 10);
        sViewsWithIds.put(R.id.img_othertv_logo, 11);
        sViewsWithIds.put(R.id.rl_home, 12);
        sViewsWithIds.put(R.id.home_header_recyclerview, 13);
        sViewsWithIds.put(R.id.home_playlist_recyclerview, 14);
        sViewsWithIds.put(R.id.shimmer_layout, 15);
        sViewsWithIds.put(R.id.refresh_line, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.search_icon, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus 18 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
