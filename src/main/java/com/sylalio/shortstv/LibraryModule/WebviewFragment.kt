package com.sylalio.shortstv.LibraryModule

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityTermsOfUseBinding
import com.sylalio.shortstv.pojo.TermsPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class WebviewFragment : Fragment(),
    View.OnClickListener {
    private lateinit var thisContext: Context
    private val gson = Gson()
    private lateinit var binding: ActivityTermsOfUseBinding
    private lateinit var type: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        thisContext = container!!.context

        val language = ShortsTvPreferences(thisContext).appLanguage.toString()
        // The language is applied before inflation so the title strings set in onViewCreated
        // follow the stored app language.
        CommonUtils.changeAppLanguage(language, thisContext)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_terms_of_use, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.setOnClickListener(this)
        binding.webviewTermsCondition.setBackgroundColor(Color.BLACK)
        // requireArguments throws if the fragment has no arguments. A missing "type" key becomes
        // the string "null", which matches no branch, so the WebView stays empty and the loading
        // view stays shown.
        type = requireArguments().getString("type").toString()

        if (type == "Terms"){
            binding.textTitle.text = resources.getString(R.string.terms_of_use)
            val viewModel = ApiViewModel()
            viewModel.callTermsOfUseApi()
            // Observing with viewLifecycleOwner stops updates once this view is destroyed. A null
            // response is skipped, which leaves the loading view on screen.
            viewModel.termsOfUseApiResponse().observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    val value = gson.fromJson(it, TermsPojo::class.java)
                    val responseData = (value as TermsPojo).responseData

                    //convert base64 to html

                    val decodedValue =
                        Base64.decode(responseData?.data, Base64.DEFAULT)

                    // The decoded bytes are read as UTF-8, the same encoding passed to
                    // loadDataWithBaseURL.
                    val decodedHtml = String(decodedValue, Charsets.UTF_8)

                    // With a null base URL the HTML is loaded as about:blank, and the string is
                    // rendered directly without any fetch.
                    binding.webviewTermsCondition.loadDataWithBaseURL(
                        null,
                        decodedHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    binding.webviewTermsCondition.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    binding.loading.visibility = View.GONE
                }
            })

        } else if (type == "PrivacyPolicy") {
            binding.textTitle.text = resources.getString(R.string.privacy_and_cookie_policy)

            val viewModel = ApiViewModel()
            viewModel.callPrivacyPolicyApi()
            viewModel.privacyPolicyApiResponse().observe(viewLifecycleOwner, Observer {
                // Follows the same path as the Terms branch, but returns early on a null response.
                if (it == null) return@Observer
                val value = gson.fromJson(it, TermsPojo::class.java)
                val responseData = (value as TermsPojo).responseData

                //convert base64 to html

                val decodedValue =
                    Base64.decode(responseData?.data, Base64.DEFAULT)

                val decodedHtml = String(decodedValue, Charsets.UTF_8)

                binding.webviewTermsCondition.loadDataWithBaseURL(
                    null,
                    decodedHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
                binding.webviewTermsCondition.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                binding.loading.visibility = View.GONE
            })
        }
        else if (type == "Copyright") {
            binding.textTitle.text = resources.getString(R.string.copyright)

            // The page is read from the app's assets folder, so no network call is made and the
            // loading view can be hidden at once.
            binding.webviewTermsCondition.loadUrl("file:///android_asset/copyright.html")
            binding.webviewTermsCondition.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.loading.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.buttonBack) {
            // Only the back button uses this listener, and popping returns to the previous
            // back-stack entry.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
