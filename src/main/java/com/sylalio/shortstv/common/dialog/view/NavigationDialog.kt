/*
 * Shows a modal dialog whose texts depend on a NavigationDialogType, and passes its button clicks
 * and its closing to an optional callback. newInstance stores the type in the arguments, and
 * onCreateView inflates the data-bound layout. It then has the view model fill the texts for that
 * type and binds both the view model and the listener to the layout. The listener exists only as a
 * constructor argument, so onCreate closes any restored instance that lacks one.
 */
package com.sylalio.shortstv.common.dialog.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.dialog.enum_.NavigationDialogType
import com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel
import com.sylalio.shortstv.databinding.DialogNavigationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NavigationDialog(
    private val listener: NavigationDialogCallback? = null
) : DialogFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes and dialogType reads back.
         */
        private const val DIALOG_TYPE = "dialogType"

        /**
         * Callers should create the dialog here rather than through the constructor, because
         * dialogType calls requireArguments, which throws when no arguments were set.
         */
        fun newInstance(
            type: NavigationDialogType,
            listener: NavigationDialogCallback? = null
        ) = NavigationDialog(listener).apply { arguments = bundleOf(DIALOG_TYPE to type) }
    }

    // Kept in the arguments, so a dialog that the fragment manager rebuilds (rotation, restore) has it too.
    private val dialogType get() = requireArguments().getSerializable(DIALOG_TYPE) as NavigationDialogType

    /**
     * Assigned in onCreateView before setUpViewBinding uses it; reading it earlier throws.
     */
    private lateinit var mBinding: DialogNavigationBinding

    /**
     * Koin provides this view model, scoped to this fragment.
     */
    private val mViewModel: NavigationDialogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost its listener, so its buttons would do nothing: it is closed, and
        // the screen behind it stays.
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_navigation,
            container,
            false
        )

        setUpViewBinding()

        // An invalid subscription must be handled, so that dialog can't be dismissed
        dialog?.setCancelable(dialogType != NavigationDialogType.INVALID_SUBSCRIPTION)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return mBinding.root
    }

    private fun setUpViewBinding() {
        // Without a lifecycle owner, the layout would not observe the view model's LiveData texts,
        // and they would never appear.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel.setNavigationDialogType(requireContext(), dialogType)
        mBinding.viewModel = mViewModel
        mBinding.listener = listener
    }

    /**
     * This runs on every close, whether from back or an outside tap, from a button handler or from
     * the dismiss in onCreate, so the callback hears about each one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissTriggered()
    }

    /**
     * Every method has an empty default, so a caller overrides only the events it needs; the
     * layout receives this object as its listener.
     */
    interface NavigationDialogCallback {
        fun onPositiveButtonClicked() {}
        fun onNegativeButtonClicked() {}
        fun onDismissTriggered() {}
    }
}
