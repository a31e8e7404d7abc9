package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

/**
 * Concrete binding for exoplayer_controls_home. The layout has no variables or expressions, so a
 * binding pass only resets the dirty flag. Only the base class's 22 views get slots; any other
 * id'd view in the layout (a bottom bar, a layout_descriptor include) is left to findViewById.
 */
public class ExoplayerControlsHomeBindingImpl extends ExoplayerControlsHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view goes to its slot in bindings[]; slot 0 is the root, found by its
        // layout tag. Slots follow the views' order in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_player_events, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_favorite, 3);
        sViewsWithIds.put(R.id.img_like, 4);
        sViewsWithIds.put(R.id.img_watch_later, 5);
        sViewsWithIds.put(R.id.rl_player_on_video_details, 6);
        sViewsWithIds.put(R.id.tv_onvideo_title, 7);
        sViewsWithIds.put(R.id.tv_onvideo_descrition, 8);
        sViewsWithIds.put(R.id.rl_play_pause, 9);
        sViewsWithIds.put(R.id.exo_play, 10);
        sViewsWithIds.put(R.id.exo_pause, 11);
        sViewsWithIds.put(R.id.exo_replay, 12);
        sViewsWithIds.put(R.id.exo_next2, 13);
        sViewsWithIds.put(R.id.rl_branding, 14);
        sViewsWithIds.put(R.id.img_shortstv_logo, 15);
        sViewsWithIds.put(R.id.img_branding_logo, 16);
        sViewsWithIds.put(R.id.exo_position, 17);
        sViewsWithIds.put(R.id.exo_progress, 18);
        sViewsWithIds.put(R.id.exo_duration, 19);
        sViewsWithIds.put(R.id.exo_subtitle_icon, 20);
        sViewsWithIds.put(R.id.exo_fullscreen_button, 21);
        sViewsWithIds.put(R.id.exo_fullscreen_icon, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ExoplayerControlsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExoplayerControlsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[18]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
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
