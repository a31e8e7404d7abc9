/*
 * Concrete binding for the library detail layout. At construction it walks the inflated view tree
 * once with mapBindings, collecting views into a 21-slot array, and hands the views that have ids
 * to the parent's fields. Slots 6 to 20 come from ids through sViewsWithIds. Slots 0 to 5 hold the
 * root, an inner LinearLayout and four included shimmer rows. With no variables or observed
 * fields, the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * dirty flag.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class FragmentLibraryDetailBindingImpl extends FragmentLibraryDetailBinding {

    /**
     * No included layout table is registered; the four shimmer bindings are attached in the
     * constructor from slots 2 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. For example, R.id.back_button maps to 7, so mapBindings
     * stores the back button at bindings[7] and the constructor passes it as backButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.textview_header_title, 8);
        sViewsWithIds.put(R.id.ll1, 9);
        sViewsWithIds.put(R.id.my_favourites_layout, 10);
        sViewsWithIds.put(R.id.my_favourites_underline, 11);
        sViewsWithIds.put(R.id.watch_later_layout, 12);
        sViewsWithIds.put(R.id.watch_later_underline, 13);
        sViewsWithIds.put(R.id.watch_history_layout, 14);
        sViewsWithIds.put(R.id.watch_history_underline, 15);
        sViewsWithIds.put(R.id.textview_number_videos, 16);
        sViewsWithIds.put(R.id.video_recyclerview, 17);
        sViewsWithIds.put(R.id.shimmer_layout, 18);
        sViewsWithIds.put(R.id.rl_refresh, 19);
        sViewsWithIds.put(R.id.refresh_line, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Fields mboundView11 to mboundView14 below wrap slots 2 to 5 in order; each is null when its
     * slot is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding mboundView11;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding mboundView12;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding mboundView13;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding mboundView14;

    public FragmentLibraryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot used (20). Slots with no matching view stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. Arguments follow the
        // parent's parameter order, so indices jump: backButton is bindings[7] and headerLayout is
        // bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag used to find this view during mapping. The root gets a tag again
        // from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include is bound through its own binding class only when its slot holds a view, so
        // a missing view leaves the field null instead of throwing.
        this.mboundView11 = bindings[2] != null ? com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.sylalio.shortstv.databinding.ShimmerVideoHorizontal3ListBinding.bind((android.view.View) bindings[5]) : null;
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding on that view
        // returns this instance rather than building a new one.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing can be invalidated separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes in invalidateAll and executeBindings,
        // so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change never triggers a rebind; no observable object is
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flags reset. mDirtyFlags starts
            // with every bit set, so the binding reports pending work from creation until this
            // first runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
