/*
 * Runs the create-account screen. Its agreement line carries two clickable spans that open
 * TermsOfUseActivity with different "type" extras. The create button trims the email, username and
 * password, passes them and both checkbox states to the shared OnBoardingViewModel, and navigates
 * to plan selection from the view model's callback with the resulting user data and a preselected
 * subscription. A global-layout listener, attached once in initBinding and removed in
 * onDestroyView, compares the window root height with the fragment root height to detect the soft
 * keyboard. It hides the create button while the keyboard is up. onResume clears the password
 * field on every return to the screen.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentCreateAccountBinding
import com.sylalio.shortstv.registerModule.TermsOfUseActivity
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.EMPTY
import com.sylalio.shortstv.utils.dpToPixels
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateAccountFragment : FragmentBase<FragmentCreateAccountBinding>(R.layout.fragment_create_account) {

    /**
     * sharedViewModel scopes this instance to the hosting activity, so other fragments obtaining
     * it the same way see the same state.
     */
    val viewModel: OnBoardingViewModel by sharedViewModel()
    internal val args: CreateAccountFragmentArgs by navArgs()

    /**
     * Keeps the layout listener from being added twice; onDestroyView resets it so the next view
     * can attach again.
     */
    private var keyboardListenersAttached = false
    /**
     * This threshold is in dp and is converted to pixels before it is compared with a pixel height
     * difference.
     */
    private val KEYBOARD_HEIGHT_LIMIT = 200

    override fun subscribe() {}

    override fun initBinding(mBinding: FragmentCreateAccountBinding) {
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.textIAgree.text = linkToOpt()
        mBinding.textIAgree.movementMethod = LinkMovementMethod.getInstance()

        attachKeyboardListeners()

        mBinding.btnLogin.setOnClickListener {
            mNavController.navigate(R.id.action_createAccountFragment_to_loginActivity)
        }

        mBinding.btnCreateAccount.setOnClickListener {
            CommonUtils.hideKeyboard(requireContext(), mBinding.root)

            // Navigation happens only inside this callback, which receives the userData built by
            // the view model; the password is trimmed like the other fields.
            viewModel.isInputDataCorrect(mBinding.etEmail.text.toString().trim(),
                mBinding.etUsername.text.toString().trim(),
                mBinding.etPassword.text.toString().trim(),
                mBinding.newsCheckbox.isChecked,
                mBinding.checkbox.isChecked) { userData ->
                val preselectedSubscription = if(arguments == null) String.EMPTY else args.preselectedSubscription
                val direction = CreateAccountFragmentDirections.actionCreateAccountFragmentToPlanSelectionFragment(
                    userData,
                    preselectedSubscription
                )
                mNavController.navigate(direction)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume empties the password, for example after coming back from plan selection, so
        // the user must type it again.
        mBinding.etPassword.setText(String.EMPTY)
    }

    //region Keyboard handling
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Only reacts while the fragment is visible, so layout passes at other times leave the
        // button alone.
        if(isVisible) {
            // Example: window root 2000 px and fragment root 1300 px give a difference of 700. If
            // the limit converts to 400 px, the keyboard counts as shown and the button is hidden.
            val heightDiff = mBinding.rootView.rootView.height -mBinding.rootView.height
            if(heightDiff > KEYBOARD_HEIGHT_LIMIT.dpToPixels(requireActivity())) onShowKeyboard() else onHideKeyboard()
        }
    }

    private fun attachKeyboardListeners() {
        if(!keyboardListenersAttached) {
            mBinding.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
            keyboardListenersAttached = true
        }
    }

    private fun onShowKeyboard() {
        mBinding.btnCreateAccount.visibility = View.GONE
    }

    private fun onHideKeyboard() {
        mBinding.btnCreateAccount.visibility = View.VISIBLE
    }
    //endregion

    private fun linkToOpt(): SpannableString {
        val text = getString(R.string.i_agree)
        // Both phrases must occur inside i_agree in every locale; indexOf returns -1 otherwise,
        // and setSpan rejects a negative start.
        val termsIndex = text.indexOf(getString(R.string.terms))
        val privacyIndex = text.indexOf(getString(R.string.privacy_and_cookie_policy))
        val spannableString = SpannableString(text)

        val termsClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), TermsOfUseActivity::class.java).apply {
                    // The privacy span sends "PrivacyPolicy" under this same "type" key, so only
                    // the extra value tells the two documents apart.
                    putExtra("type", "Terms")
                })
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link colour comes from red_main with no underline; requireContext throws if the
                // fragment is no longer attached when drawing happens.
                ds.color = ContextCompat.getColor(requireContext(), R.color.red_main)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), TermsOfUseActivity::class.java).apply {
                    putExtra("type", "PrivacyPolicy")
                })
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is applied only while a context is available; otherwise the default
                // link paint stays.
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.red_main)
                    ds.isUnderlineText = false
                }
            }
        }

        // The span end is the start plus the phrase length. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // span from growing onto text inserted at either edge.
        spannableString.setSpan(
            termsClick,
            termsIndex,
            termsIndex + getString(R.string.terms).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicyClick,
            privacyIndex,
            privacyIndex + getString(R.string.privacy_and_cookie_policy).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal mirrors attachKeyboardListeners on the same root view, and the listener field is
        // reused, so it must be removed before the view is destroyed.
        if(keyboardListenersAttached) {
            mBinding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
            keyboardListenersAttached = false
        }
    }
}
