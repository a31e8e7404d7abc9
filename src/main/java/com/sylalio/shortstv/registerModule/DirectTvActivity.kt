/*
 * Runs a DirecTV single sign-on page in a WebView and returns the JSON login result to the calling
 * screen. setUpViewBinding builds the sign-on URL, sets up the WebView and its two clients, then
 * loads the page. After each page finishes, the WebViewClient runs script that logs the text of
 * the page's first pre element. The WebChromeClient reads console messages, and one starting with
 * "{" is sent back as the "direct_tv_login" extra before the activity closes. A loader image is
 * shown while pages load.
 */
package com.sylalio.shortstv.registerModule

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityDirectvBinding
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class DirectTvActivity :
    ActivityBase<ActivityDirectvBinding>(R.layout.activity_directv), View.OnClickListener {

    lateinit var apiViewModel: ApiViewModel
    lateinit var gson: Gson
    lateinit var shortsTvPreferences: ShortsTvPreferences
    private var mUrl: String? = null
    var dataObject: JSONObject? = null
    private lateinit var idp: String
    private lateinit var service: String
    private lateinit var timestamp: String
    private lateinit var url: String

    override fun setUpViewBinding(binding: ActivityDirectvBinding) {
        binding.backButton.setOnClickListener(this)
        gson = Gson()
        shortsTvPreferences = ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(this).getAppLanguage().toString(),
            this
        )

        binding.imageviewLoader.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.drawable.loader_blue)
            .into(binding.imageviewLoader)

        idp = "directv"
        service = "shortstv"
        // The timestamp is in whole seconds, so 1234567 ms becomes "1234".
        timestamp = (System.currentTimeMillis() / 1000).toString()
        // The query carries idp, service, the timestamp and force=true, joined onto
        // AppConstants.DIRECTV_SSO_URL.
        url = "${AppConstants.DIRECTV_SSO_URL}?idp=$idp&service=$service&timestamp=$timestamp&force=true"

        // JavaScript must be enabled, or the console.log injected in onPageFinished would not run
        // and no result would ever arrive.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.domStorageEnabled = true

        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The loader is shown again at every page start, so redirects between sign-on
                // pages also show it.
                binding.imageviewLoader.visibility = View.VISIBLE
            }

            // Logs the login result from the page's first <pre> element to the console
            override fun onPageFinished(view: WebView, url: String?) {
                // If the page has no pre element, the script fails inside the page. The error text
                // it logs does not start with "{", so onConsoleMessage ignores it.
                view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].textContent);")
                binding.imageviewLoader.visibility = View.GONE
            }
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                System.out.println("webview error    " + error.description)
            }
        }
        binding.webview.webChromeClient =
            object : WebChromeClient() {
                // A console message starting with "{" is the JSON login result
                override fun onConsoleMessage(cmsg: ConsoleMessage): Boolean {
                    var s = cmsg.message()
                    // Only the first character is checked: '{"a":1}' is returned, while plain log
                    // lines are skipped.
                    if (s.isNotEmpty() && s[0].toString() == "{") {
                        val result = Intent()
                        result.putExtra("direct_tv_login", cmsg.message().toString())
                        // The caller must check for result code 100, not RESULT_OK, to read the
                        // extra.
                        setResult(100, result)
                        finish()

                    }
                    // Returning true marks every message as handled, so the WebView does not log
                    // it again.
                    return true
                }
            }

        // The page loads only after both clients are set, so the first page's events reach them.
        binding.webview.loadUrl(url)

    }

    override fun onClick(v: View?) {
        when(v) {
            // On Back Button Clicked
            binding.backButton-> {
                // Leaving this way sets no result, so the caller gets no "direct_tv_login" extra.
                super.onBackPressed()
            }
        }
    }

    override fun subscribe() {
    }

    override fun setUpNavController(): NavController? {
        return null
    }
}
