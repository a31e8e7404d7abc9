/*
 * Concrete binding for the channel search layout, built by one mapBindings pass over the view tree
 * into an 18-slot array. Views with ids fill slots 9 to 17 through sViewsWithIds and go to the
 * parent's fields. Slots 0 and 1 hold the root and an inner LinearLayout. Slots 2 to 8 hold seven
 * included placeholder rows, each wrapped by ShimmerPlaylistBinding. With no variables or observed
 * fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class FragmentMyChannelSearchBindingImpl extends FragmentMyChannelSearchBinding {

    /**
     * No included layout table is registered; the seven placeholder bindings are attached in the
     * constructor from their slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. For example, R.id.search_edittext maps to 10, so the search
     * box lands in bindings[10] and is passed as searchEdittext.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_header_layout, 9);
        sViewsWithIds.put(R.id.search_edittext, 10);
        sViewsWithIds.put(R.id.button_cancel, 11);
        sViewsWithIds.put(R.id.button_delete, 12);
        sViewsWithIds.put(R.id.textview_recent_searches, 13);
        sViewsWithIds.put(R.id.last_search_recyclerview, 14);
        sViewsWithIds.put(R.id.search_result_recyclerview, 15);
        sViewsWithIds.put(R.id.no_result_layout, 16);
        sViewsWithIds.put(R.id.shimmer_layout, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Fields mboundView11 to mboundView17 wrap slots 2 to 8 in order; each is null when its slot
     * is empty.
     */
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView11;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView12;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView13;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView14;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView15;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView16;
    @Nullable
    private final com.sylalio.shortstv.databinding.ShimmerPlaylistBinding mboundView17;

    public FragmentMyChannelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17; slots with no matching view stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMyChannelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so indices are not sequential:
        // buttonCancel is 11, buttonDelete is 12 and lastSearchRecyclerview is 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag used to locate the view during mapping; the root gets a tag again
        // from setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Bound only when the slot holds a view, so a missing include yields a null field rather
        // than an exception.
        this.mboundView11 = bindings[2] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? com.sylalio.shortstv.databinding.ShimmerPlaylistBinding.bind((android.view.View) bindings[8]) : null;
        // Ties this binding to the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested; hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since nothing else can be invalidated separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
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
        // False means no change ever triggers a rebind; with a local field count of 0, no
        // observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so only the flags reset. Before the first run mDirtyFlags
            // has every bit set, so the binding reports pending bindings from construction on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
