/*
 * Binds a navigation dialog's view model and callback to its title, body and two buttons. Setters
 * and LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and re-reads and re-applies only the views whose bits
 * are set. Each LiveData text is re-registered on a local slot from 0 to 3 so that later value
 * changes reach onFieldChange. Button clicks pass through two click listeners carrying source ids
 * 1 and 2 into _internalCallbackOnClick, which forwards them to the callback current at that
 * moment.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogNavigationBindingImpl extends DialogNavigationBinding implements com.sylalio.shortstv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tables tell mapBindings that there are no included layouts and no extra views to
        // collect by id only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 carries source id 1 and is set on the positive button. mCallback4 carries source
     * id 2 and is set on the negative button.
     */
    private final android.view.View.OnClickListener mCallback4;

    public DialogNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: index 0 is the root LinearLayout, and indices 1 to 4 are the
        // title, body, positive and negative views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 4 matches the four LiveData slots handled in onFieldChange. Note the order:
        // bindings[4] is the negative button and bindings[3] the positive one.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views during mapping are cleared once each view is held in a
        // field.
        this.body.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.sylalio.shortstv.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.sylalio.shortstv.generated.callback.OnClickListener(this, 2);
        // Forces the first full bind. It must come after the listeners are created, because
        // executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, and it appears in every mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68 and 0x40). A full invalidation therefore reads all four texts
                // and attaches both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means a
            // rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: listener
        if (3 == variableId) {
            setListener((com.sylalio.shortstv.common.dialog.view.NavigationDialog.NavigationDialogCallback) variable);
        }
        // 5: viewModel
        else if (5 == variableId) {
            setViewModel((com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.sylalio.shortstv.common.dialog.view.NavigationDialog.NavigationDialogCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 appears in none of executeBindings' masks, because the callback is read at
            // click time. Replacing it therefore updates no view.
            mDirtyFlags |= 0x10L;
        }
        // Uses property id 3, the same id setVariable maps to the listener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in all four text masks, so a new view model makes each LiveData be
            // fetched from it, re-registered and applied.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the title, 1 the
        // negative text, 2 the body and 3 the positive text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNegativeButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDialogBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelDialogTitle, int fieldId) {
        // fieldId 0 means the observed value itself changed. Only then is bit 0x1 marked and true
        // returned to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelNegativeButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogBody(androidx.lifecycle.LiveData<java.lang.String> ViewModelDialogBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPositiveButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared inside the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNegativeButtonTitleGetValue = null;
        com.sylalio.shortstv.common.dialog.view.NavigationDialog.NavigationDialogCallback listener = mListener;
        java.lang.String viewModelDialogBodyGetValue = null;
        com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelDialogTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNegativeButtonTitle = null;
        java.lang.String viewModelPositiveButtonTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDialogBody = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDialogTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPositiveButtonTitle = null;

        // 0x6f is the union of the four text masks, so when only the listener bit 0x10 is set
        // nothing is read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a title LiveData update sets only 0x1, so only this block and the title
            // setText run, and the other three views keep their text.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.dialogTitle : null
                    viewModelDialogTitle = ((viewModel) != null) ? viewModel.getDialogTitle() : null;

                    // When the view model is null this passes null, which drops the previous
                    // observation on slot 0.
                    updateLiveDataRegistration(0, viewModelDialogTitle);


                    // A null LiveData or a null value leaves the string null, and the title is
                    // then set with null text.
                    if (viewModelDialogTitle != null) {
                        // read viewModel.dialogTitle.getValue()
                        viewModelDialogTitleGetValue = viewModelDialogTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel != null ? viewModel.negativeButtonTitle : null
                    viewModelNegativeButtonTitle = ((viewModel) != null) ? viewModel.getNegativeButtonTitle() : null;

                    updateLiveDataRegistration(1, viewModelNegativeButtonTitle);


                    if (viewModelNegativeButtonTitle != null) {
                        // read viewModel.negativeButtonTitle.getValue()
                        viewModelNegativeButtonTitleGetValue = viewModelNegativeButtonTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null ? viewModel.dialogBody : null
                    viewModelDialogBody = ((viewModel) != null) ? viewModel.getDialogBody() : null;

                    updateLiveDataRegistration(2, viewModelDialogBody);


                    if (viewModelDialogBody != null) {
                        // read viewModel.dialogBody.getValue()
                        viewModelDialogBodyGetValue = viewModelDialogBody.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.positiveButtonTitle : null
                    viewModelPositiveButtonTitle = ((viewModel) != null) ? viewModel.getPositiveButtonTitle() : null;

                    updateLiveDataRegistration(3, viewModelPositiveButtonTitle);


                    if (viewModelPositiveButtonTitle != null) {
                        // read viewModel.positiveButtonTitle.getValue()
                        viewModelPositiveButtonTitleGetValue = viewModelPositiveButtonTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewModelDialogBodyGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, viewModelNegativeButtonTitleGetValue);
        }
        // Listeners are attached only on a full invalidation. They never need replacing because
        // each click reads mListener again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.negativeButton.setOnClickListener(mCallback4);
            this.positiveButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, viewModelPositiveButtonTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDialogTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sylalio.shortstv.common.dialog.view.NavigationDialog.NavigationDialogCallback listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = ((listener) != null);
        // With no callback set, clicks on either button do nothing.
        if (listenerJavaLangObjectNull) {




            // Source id 1 comes from mCallback3 on the positive button, and id 2 from mCallback4
            // on the negative button.
            if(sourceId == 1) {
                // listener
                listener.onPositiveButtonClicked();
            }
            else if(sourceId == 2) {
                // listener
                listener.onNegativeButtonClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogTitle
        flag 1 (0x2L): viewModel.negativeButtonTitle
        flag 2 (0x4L): viewModel.dialogBody
        flag 3 (0x8L): viewModel.positiveButtonTitle
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
