/*
 * Shows a dialog built from a DialogConfig that newInstance puts into the fragment arguments.
 * onCreateView reads the config back and binds it, together with an OnBoardingViewModel shared
 * with the host activity through Koin, to the layout. It then gives the window an animation and a
 * transparent background, and sets the try-again button's weight. If no config is found, the
 * dialog dismisses itself.
 */
package com.sylalio.shortstv.registerModule.onboarding.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.DialogOnBoardingBinding
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardingDialog : DialogFragment() {
    private val viewModel by sharedViewModel<OnBoardingViewModel>()
    lateinit var dialogConfig: DialogConfig

    companion object {
        const val TAG = "ONBOARDING_DIALOG"
        const val DIALOG_CONFIG = "DIALOG_CONFIG"

        /**
         * Keeping the config in the arguments lets it survive when the fragment is recreated,
         * which a constructor parameter would not.
         */
        fun newInstance(config: DialogConfig): OnBoardingDialog {
            val myDialog = OnBoardingDialog()
            val bundle = Bundle()
            bundle.putParcelable(DIALOG_CONFIG, config)
            myDialog.arguments = bundle
            return myDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogOnBoardingBinding.inflate(inflater, container, false)
        // This is null when the fragment was created without going through newInstance.
        val config = arguments?.getParcelable<DialogConfig>(DIALOG_CONFIG)
        if (config != null) {
            // dialogConfig is assigned only here, so reading it after the dismiss path would
            // throw.
            dialogConfig = config

            binding.apply {
                this.config = dialogConfig
                vm = viewModel
                // This line is like doing  getDialog()?.window?.let { ... }
                dialog?.window?.let { dialogWindow ->
                    dialogWindow.attributes?.windowAnimations = R.style.DialogAnimation
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
                }
                // Applies the bound config to the views right away, before the button's layout
                // params are changed.
                executePendingBindings()
                val params = buttonTryAgain.layoutParams as LinearLayout.LayoutParams
                // With a callback button the weight is 1, so the button takes its share of the
                // row. Without one the weight is 0, so it gets no extra space.
                params.weight = if (dialogConfig.callbackButton != null) 1.0f else 0.0f
                buttonTryAgain.layoutParams = params
            }

        } else {
            // The inflated root is still returned even though the dialog is dismissing.
            dismiss()
        }
        return binding.root
    }
}
