/*
 * Concrete binding for item_user_data that only captures its views and binds no data. mapBindings
 * fills a four-slot array from the tree. Slot 0 is the LinearLayout root, which becomes llData,
 * and slots 1 to 3 are the views listed in sViewsWithIds. The constructor clears the root's tag,
 * registers the binding on the root and invalidates once. After that, executeBindings simply
 * resets the dirty flags under the object's lock.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class ItemUserDataBindingImpl extends ItemUserDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_email, 1);
    sViewsWithIds.put(R.id.rl_modify, 2);
    // The slot numbers must match the indexes the private constructor casts: user_email to 1,
    // rl_modify to 2 and txt_modify to 3.
    sViewsWithIds.put(R.id.txt_modify, 3);
  }

  /**
   * Starts as all ones, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemUserDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemUserDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // llData is the root view, so this clears the root's mapping tag before setRootTag attaches
    // the binding to it.
    this.llData.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The layout has no variables, so this one bit covers the entire rebind.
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
