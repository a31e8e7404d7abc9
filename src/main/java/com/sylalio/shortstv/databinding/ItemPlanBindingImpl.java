/*
 * Concrete binding for item_plan that finds its views once and then has nothing to compute on
 * later rebinds. The constructor asks mapBindings to walk the tree into a five-slot array. Slot 0
 * is the ConstraintLayout root and slots 1 to 4 are the views listed in sViewsWithIds. It casts
 * each slot into the matching superclass field and registers itself on the root. Dirty-flag state
 * is guarded by synchronizing on this, and executeBindings only clears it.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class ItemPlanBindingImpl extends ItemPlanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view ID maps to its slot in the bindings array, and these numbers must match the
    // indexes the private constructor reads; for example, cv_discount to 2 feeds bindings[2] into
    // cvDiscount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plan_title, 1);
    sViewsWithIds.put(R.id.cv_discount, 2);
    sViewsWithIds.put(R.id.cv_discount_text, 3);
    sViewsWithIds.put(R.id.radio_button, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioButton) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker that was used while mapping; setRootTag then stores
    // this binding on the root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables in the layout, the single bit 0x1 stands for rebinding everything.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
