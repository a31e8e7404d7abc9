/*
 * Wires the settings screen's inflated views into its binding. A static table maps thirteen view
 * ids to slots 1 through 13, and mapBindings fills a 14-slot array whose slot 0 is the root
 * LinearLayout. The private constructor casts each slot into the superclass's typed fields. The
 * layout has no variables, so the dirty flag is only bookkeeping: the constructor calls
 * invalidateAll, which sets one bit and asks for a rebind, and executeBindings later clears that
 * bit without touching any view.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.R;

@SuppressWarnings("unchecked")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.app_language_layout, 2);
        sViewsWithIds.put(R.id.text_app_language, 3);
        sViewsWithIds.put(R.id.subtitle_language_layout, 4);
        sViewsWithIds.put(R.id.text_subtitles_language, 5);
        sViewsWithIds.put(R.id.tv_subtitle_langugae, 6);
        sViewsWithIds.put(R.id.terms_of_use_layout, 7);
        sViewsWithIds.put(R.id.text_terms_of_use, 8);
        sViewsWithIds.put(R.id.privacy_layout, 9);
        sViewsWithIds.put(R.id.text_privacy, 10);
        sViewsWithIds.put(R.id.copyright_layout, 11);
        sViewsWithIds.put(R.id.text_copyright, 12);
        sViewsWithIds.put(R.id.tv_version_name, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: index 0 for the root plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag lets the library find this binding again
        // from the root view; invalidateAll then queues the first pass, leaving mDirtyFlags at
        // 0x1.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, because invalidateAll
            // replaces the all-ones start value with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as accepted without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; there are no expressions to evaluate, so the views keep
        // what the layout inflated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
