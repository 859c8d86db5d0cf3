/*
 * Opens the URL passed as the "url" extra in a WebView, first setting an "abc" token cookie for
 * the host of the stored base URL and allowing third-party cookies. Links starting with mailto: or
 * tel: go to external intents instead of loading. Back presses leave the activity only when the
 * web view's shouldExitOnBack returns true. On destroy it sends a back-click tracking event,
 * releases the web view and clears every cookie in the CookieManager.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_webview.activity

import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.shaaditech.helpers.activity.BaseActivity
import databinding.ActivityShaadiLiveEventPageBinding
import app.di.AppInjector
import javax.inject.Inject
import tracking.ShaadiLiveTracking
import tracking.TrackingEvent
import webview.WebViewSettingsHelper

class ZalvaraLiveEventWebViewActivity : BaseActivity<ActivityShaadiLiveEventPageBinding>() {

    companion object {}

    private fun injectDependencies() {
        AppInjector.getInjector().inject(this)
    }

    /**
     * Set by injectDependencies in onCreate and used in onDestroy.
     */
    @Inject
    lateinit var zalvaraLiveTracking: ShaadiLiveTracking

    override fun getBindLayout(): Int =
        R.layout.activity_zalvara_live_event_page

    /**
     * On API 21 and 22 the override configuration is never passed to the base class.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT == 22 || Build.VERSION.SDK_INT == 21) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun setAuthCookies() {
        CookieManager.getInstance().apply {
            this.setAcceptCookie(true)
            val prefs = AppPreferenceHelper.getInstance(this@ZalvaraLiveEventWebViewActivity)
            // The cookie is keyed to the host of prefs.baseUrl, not to the event URL, so it is
            // sent only to requests for that host.
            this.setCookie(Uri.parse(prefs.baseUrl).host, "abc=" + prefs.abcToken + ";")
            setAcceptThirdPartyCookies(binding.webView, true)
            // Flushes so the cookie is stored before loadUrl is called right after in
            // setupWebView.
            this.flush()
        }
    }

    private fun setupWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            // For this String overload, returning true stops the WebView from loading the URL. A
            // URL containing "zoom" is offered to an external ACTION_VIEW handler, and if
            // startActivity throws, it is loaded in the WebView instead.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                } else if (url.startsWith("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } else if (url.contains("zoom")) {
                    try {
                        val zoomIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(zoomIntent)
                    } catch (ex: Exception) {
                        view.loadUrl(url)
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                return true
            }

            // This overload checks only mailto: and tel:; every other URL, including ones with
            // "zoom", goes to the default handling.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url: Uri = request.url
                if (url.toString().startsWith("mailto:")) {
                    startActivity(Intent(Intent.ACTION_SENDTO, url))
                } else if (url.toString().startsWith("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, url))
                } else {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                return true
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        val bundle: Bundle? = intent.extras

        // With no extras or no "url" string, no cookie is set and nothing is loaded.
        bundle?.let { bundle ->
            val url: String? = bundle.getString("url")
            url?.let { eventURL ->
                setAuthCookies()
                WebViewSettingsHelper
                    .setEnabled(true)
                binding.webView.loadUrl(eventURL)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        injectDependencies()
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onBackPressed() {
        // The two negations cancel, so super.onBackPressed runs only when shouldExitOnBack returns
        // true; the toolbar back button goes through the same check.
        if(!binding.webView.shouldExitOnBack().not()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Tracked on every onDestroy, not only after a back press.
        zalvaraLiveTracking.trackEvent(TrackingEvent.BackClickEvent("myshaadi_inappbrowser_back_click"))
        binding.webView.release(this, null)
        CookieManager.getInstance()
            .apply {
                // removeAllCookies clears every cookie in the shared CookieManager, not just the
                // auth cookie, and its Boolean result goes to a handler that ignores it.
                this.removeAllCookies {
                    onCookiesRemoved(it)
                }
            }
        super.onDestroy()
    }

    private fun onCookiesRemoved(it: Boolean?) {}
}
