/*
 * Shows the region-unavailable screen, where the user can leave an email address and must tick a
 * policy checkbox. The send button passes the trimmed email and the checkbox state to the
 * activity-shared OnBoardingViewModel. subscribe then watches sendEmailStatus and, on a true
 * status, confirms with a dialog and resets the form. linkToOpt turns two substrings of the policy
 * text into links that open TermsOfUseActivity, with a "type" extra that selects the terms or the
 * privacy content.
 */
package com.sylalio.shortstv.registerModule

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentRegionUnavailableBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.EMPTY
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 *  [RegionUnavailableFragment]
 *  Show Region Unavailable Screen
 *  Allow users to enter their email address
 */

class RegionUnavailableFragment : FragmentBase<FragmentRegionUnavailableBinding>(R.layout.fragment_region_unavailable) {

    /**
     * sharedViewModel takes the instance scoped to the host activity, so this fragment shares
     * state with other onboarding screens.
     */
    private val viewModel by sharedViewModel<OnBoardingViewModel>()
    /**
     * [initBinding]
     * The PLACE where we get a reference to all view objects.
     * we init some values and objects in this function
     */
    override fun initBinding(mBinding: FragmentRegionUnavailableBinding) {
        mBinding.lifecycleOwner = viewLifecycleOwner
        linkToOpt()
        mBinding.btnSendEmail.setOnClickListener {
            // The raw checkbox state goes along with the email, so deciding whether an unticked
            // box blocks sending is left to the view model.
            viewModel.sendEmail(mBinding.etEmail.text.toString().trim(),mBinding.policyCheckbox.isChecked)
        }

    }

    /**
     * [subscribe]
     * Observes the email send status, confirms it to the user
     * and clears the form once the email was sent.
     */
    override fun subscribe() {
        // The block runs only when contentIfNotHandled gives a non-null value; a false status
        // leaves the typed email and checkbox untouched.
        viewModel.sendEmailStatus.observe(viewLifecycleOwner) { event -> event.contentIfNotHandled?.let {
            if(it){
                CommonUtils.infoDialog(requireContext(), resources.getString(R.string.not_allowed_email_sent),"Email sent")
                // The form is cleared only after a successful send, so a failed attempt keeps the
                // input for a retry.
                mBinding.etEmail.setText(String.EMPTY)
                mBinding.policyCheckbox.isChecked =false
            }
        } }

    }

    /**
     * Built lazily on first access. This span differs from the privacy one only in the "Terms"
     * value of the "type" extra.
     */
    val txtTermsClickListener: ClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val regionsIntent = Intent(requireContext(), TermsOfUseActivity::class.java)
                regionsIntent.putExtra("type", "Terms")
                startActivity(regionsIntent)
                // Redraws the text after the click so the span's draw state is applied again.
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in red_main with no underline instead of the default link
                // style.
                ds.color = resources.getColor(R.color.red_main)
                ds.isUnderlineText = false
            }
        }
    }

    val txtPolicyClickListener: ClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val regionsIntent = Intent(requireContext(), TermsOfUseActivity::class.java)
                regionsIntent.putExtra("type", "PrivacyPolicy")
                startActivity(regionsIntent)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.red_main)
                ds.isUnderlineText = false
            }
        }
    }

    private fun linkToOpt(){
        // The span bounds come from the first occurrence of each substring. For example, terms
        // found at index 20 with length 12 covers 20 to 32, exclusive at both ends. If a substring
        // is missing from not_allowed_policy, indexOf gives -1 and setSpan throws.
        val spanString: SpannableString = SpannableString(resources.getString(R.string.not_allowed_policy))
        spanString.setSpan(
            txtTermsClickListener, spanString.indexOf(resources.getString(R.string.terms)),
            spanString.indexOf(resources.getString(R.string.terms))+resources.getString(R.string.terms).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            txtPolicyClickListener, spanString.indexOf(resources.getString(R.string.privacy_and_cookie_policy)),
            spanString.indexOf(resources.getString(R.string.privacy_and_cookie_policy))+resources.getString(R.string.privacy_and_cookie_policy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.policyTxt.setText(spanString)
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans, so
        // the links would not respond.
        mBinding.policyTxt.setMovementMethod(LinkMovementMethod.getInstance())
    }
}
