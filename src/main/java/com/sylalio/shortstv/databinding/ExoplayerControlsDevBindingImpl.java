/*
 * Concrete binding for the exoplayer_controls_dev layout. The public constructor has mapBindings
 * walk the tree once, filling a 23-slot array. Each view whose id is in sViewsWithIds lands at
 * that id's slot, and the root lands at slot 0. The private constructor then passes the slots to
 * the superclass in its field order. No variable is stored and no field is observed, so the dirty
 * flag only moves from invalidateAll, through requestRebind, to executeBindings clearing it.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class ExoplayerControlsDevBindingImpl extends ExoplayerControlsDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 22 map to ids, leaving slot 0 for the root. For example, R.id.exo_duration
        // maps to 19, so bindings[19] becomes exoDuration below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_player_events, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_favorite, 3);
        sViewsWithIds.put(R.id.img_like, 4);
        sViewsWithIds.put(R.id.img_watch_later, 5);
        sViewsWithIds.put(R.id.rl_branding_dev, 6);
        sViewsWithIds.put(R.id.img_shortstv_logo, 7);
        sViewsWithIds.put(R.id.img_branding_logo, 8);
        sViewsWithIds.put(R.id.rl_player_on_video_details, 9);
        sViewsWithIds.put(R.id.tv_onvideo_title, 10);
        sViewsWithIds.put(R.id.tv_onvideo_descrition, 11);
        sViewsWithIds.put(R.id.rl_play_pause, 12);
        sViewsWithIds.put(R.id.exo_play, 13);
        sViewsWithIds.put(R.id.exo_pause, 14);
        sViewsWithIds.put(R.id.exo_replay, 15);
        sViewsWithIds.put(R.id.exo_next2, 16);
        sViewsWithIds.put(R.id.exo_position, 17);
        sViewsWithIds.put(R.id.exo_progress, 18);
        sViewsWithIds.put(R.id.exo_duration, 19);
        sViewsWithIds.put(R.id.exo_fullscreen_button, 20);
        sViewsWithIds.put(R.id.exo_subtitle_icon, 21);
        sViewsWithIds.put(R.id.exo_fullscreen_icon, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public ExoplayerControlsDevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the twenty-two mapped ids, and the same array is passed on to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExoplayerControlsDevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which matches onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[18]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root, which must be a RelativeLayout or this cast fails.
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carries before setRootTag records this binding on the
        // root view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit used; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is all that happens, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
