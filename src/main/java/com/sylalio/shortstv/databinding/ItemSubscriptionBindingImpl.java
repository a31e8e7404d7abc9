/*
 * Concrete binding for item_subscription that shows the item's title on the subscribe button. The
 * constructor maps a three-slot view array: slot 0 is the LinearLayout root, slot 1 the button and
 * slot 2 the subtitle. It stores them, clears their tags and forces a first full rebind.
 * mDirtyFlags uses bit 0x1 for a changed item and bit 0x2 for a full invalidate. setItem raises
 * 0x1 and schedules a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the title whenever either bit was set.
 */
package com.sylalio.shortstv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the subtitle is listed here; the button gets slot 1 through the tag its bound
    // expression carries, which is why its tag is cleared in the constructor.
    sViewsWithIds.put(R.id.btn_subtitle, 2);
  }

  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding counts as pending until the first executeBindings clears
   * them.
   */
  private long mDirtyFlags = -1L;

  public ItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.btnSubscribe.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the whole-layout bit, kept apart from the item bit 0x1 so both can be tested
        // with the mask 0x3.
        mDirtyFlags = 0x2L;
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
      // 2 is the binding id of the "item" variable
      if (2 == variableId) {
          setItem((com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps any pending 0x2 bit, so a setItem call made just after invalidateAll leaves
      // 0x3 set and still triggers a full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setItem arriving during the view work sets a
      // fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo item = mItem;
    java.lang.String itemTitle = null;

    // For example, dirty 0x1 gives 0x1 & 0x3 = 1, which is non-zero, so the title is read; with
    // dirty 0, both blocks are skipped and the button keeps its text.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // When item is null, itemTitle stays null and that null is what gets passed to the
        // button's text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubscribe, itemTitle);
    }
  }
}
