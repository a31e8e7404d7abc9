/*
 * Shows either the terms of use or the privacy policy in a WebView, chosen by the "type" intent
 * extra. For either type it asks a new ApiViewModel for the document and observes the LiveData it
 * returns. Each response is parsed with Gson into TermsPojo, its data field is Base64-decoded into
 * HTML and loaded into the WebView, and the loading view is then hidden. The back button closes
 * the screen through onBackPressed.
 */
package com.sylalio.shortstv.registerModule

import android.graphics.Color
import android.util.Base64
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityTermsOfUseBinding
import com.sylalio.shortstv.pojo.TermsPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.EMPTY
import com.sylalio.shortstv.utils.ShortsTvAppPreferences

class TermsOfUseActivity : ActivityBase<ActivityTermsOfUseBinding>(R.layout.activity_terms_of_use),
    View.OnClickListener {
    val gson: Gson = Gson()
    lateinit var type: String

    override fun setUpViewBinding(binding: ActivityTermsOfUseBinding) {
        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(this).appLanguage.toString(),
            this
        )
        binding?.buttonBack?.setOnClickListener(this)
        // The black background stays behind the page until the decoded HTML is loaded.
        binding?.webviewTermsCondition?.setBackgroundColor(Color.BLACK)
        // A missing or null extra leaves type unmatched by both branches below, so no request is
        // made and the loading view stays visible.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")
                ?: String.EMPTY
        }

        if (type == "Terms") {
            binding?.textTitle?.text =  resources.getString(R.string.terms_of_use)
            val apiViewModel = ApiViewModel()
            apiViewModel.callTermsOfUseApi()
            // The observer is bound to this activity's lifecycle, and null emissions are skipped
            // by the let block.
            apiViewModel.termsOfUseApiResponse().observe(this@TermsOfUseActivity, Observer {
                it?.let {
                    val termsOfUseApiResponse: TermsPojo =
                        gson.fromJson(it, TermsPojo::class.java)
                    val termsAndConditionHtml = termsOfUseApiResponse.responseData?.data
                    // The payload is Base64 text, so it must be decoded before it is valid HTML.
                    val base64Bytes: ByteArray = Base64.decode(termsAndConditionHtml,Base64.DEFAULT)
                    // String(bytes) uses the platform default charset, while the WebView is told
                    // the data is UTF-8.
                    var decode= String(base64Bytes)
                    binding?.webviewTermsCondition?.loadDataWithBaseURL(null, decode, "text/html", "UTF-8", null)
                    binding?.loading?.visibility=View.GONE
                }
            })

        } else if (type == "PrivacyPolicy") {
            binding?.textTitle?.text =  resources.getString(R.string.privacy_and_cookie_policy)
            val apiViewModel = ApiViewModel()
            apiViewModel.callPrivacyPolicyApi()
            // Same parse, decode and load steps as the terms branch, but from the privacy policy
            // response.
            apiViewModel.privacyPolicyApiResponse().observe(this@TermsOfUseActivity, Observer {
                val termsOfUseApiResponse: TermsPojo =
                    gson.fromJson(it, TermsPojo::class.java)
                val termsAndConditionHtml = termsOfUseApiResponse.responseData?.data
                val base64Bytes: ByteArray = Base64.decode(termsAndConditionHtml,Base64.DEFAULT)
              var decode= String(base64Bytes)
                binding?.webviewTermsCondition?.loadDataWithBaseURL(null, decode, "text/html", "UTF-8", null)
                binding?.loading?.visibility=View.GONE
            })
        }
    }

    override fun subscribe() {
    }

    override fun onClick(view: View?) {
        when (view) {
            // Only the back button is handled, and clicks from any other view are ignored.
            binding?.buttonBack -> super.onBackPressed()
        }
    }

    /**
     * Returns null because this screen does not use a navigation graph.
     */
    override fun setUpNavController(): NavController? {
        return null
    }
}
