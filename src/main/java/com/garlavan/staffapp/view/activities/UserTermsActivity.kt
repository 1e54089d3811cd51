/*
 * Shows the user terms page in a WebView and waits for the page to report acceptance. The page is
 * loaded from NetworkConstants.USER_TERMS_URL with the value of AuthManager.getJwToken added as a
 * query parameter. The page talks back through a JavaScript bridge named Android: a
 * USER_POLICY_ACCEPTED message ends the activity with RESULT_OK, and the literal undefined or
 * non-object text ends it with RESULT_CANCELED. Link taps stay in the WebView only when they
 * remain on the terms host; others open in another app.
 */
package com.garlavan.staffapp.view.activities

import com.garlavan.staffapp.util.NetworkConstants
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityUserTermsBinding
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState
import org.json.JSONObject

class UserTermsActivity : AppBaseActivity<ActivityUserTermsBinding, BaseViewModel>() {

    private val termsBaseUrl = NetworkConstants.USER_TERMS_URL

    override fun getLayoutResId() = R.layout.activity_user_terms

    override fun init(savedInstanceState: Bundle?) {
        binding.userTermsWV.settings.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            domStorageEnabled = true
        }
        // Script in the loaded page can call methods of UserWebAppInterface as window.Android, and
        // only methods marked @JavascriptInterface are exposed.
        binding.userTermsWV.addJavascriptInterface(UserWebAppInterface(this), "Android")
        setWebViewClient()
        makeRequestAndLoadURL()
    }

    private fun makeRequestAndLoadURL() {
        binding.progressBar.visibility = View.VISIBLE
        val url = "$termsBaseUrl?jwToken=${AuthManager.getJwToken()}"
        binding.userTermsWV.loadUrl(url)
    }

    private fun setWebViewClient() {
        binding.userTermsWV.webViewClient = object : WebViewClient() {

            // Both overloads route into handleNavigation; the request-based one serves newer
            // Android versions and the string one serves older ones.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleNavigation(view, request.url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleNavigation(view, Uri.parse(url))
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            // Hides the spinner on any reported load error, including errors for subresources, not
            // just the main page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                binding.progressBar.visibility = View.GONE
                super.onReceivedError(view, request, error)
            }
        }
    }


    private fun handleNavigation(view: WebView, uri: Uri): Boolean {
        val termsUri = Uri.parse(termsBaseUrl)
        if (uri.scheme.equals(termsUri.scheme, ignoreCase = true) &&
            uri.host.equals(termsUri.host, ignoreCase = true)
        ) {
            view.loadUrl(uri.toString())
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
        }
        return true
    }

    override fun observerNetworkState(state: NetworkState) {

    }

    inner class UserWebAppInterface(private val context: Context) {

        /** Receives messages posted by the terms page */
        @JavascriptInterface
        fun userPolicyPostMessage(data: String?) {
            data?.let {
                // A payload starting with { is parsed as a JSON object, and a valid object with
                // any other type leaves the screen open.
                if (!data.equals("undefined", ignoreCase = true) && data.startsWith("{")) {
                    val jObject = JSONObject(data)
                    if (jObject.has("type") && jObject.get("type") == "USER_POLICY_ACCEPTED") {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }
}
