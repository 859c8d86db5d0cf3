/*
 * A WebView whose back handling walks its history first, plus a process-wide switch for WebView
 * debugging.
 */
package webview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The in-app browser's WebView: back goes through its history first. */
class ZalvaraWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** True when there is no page to go back to; else goes back one page. */
    fun shouldExitOnBack(): Boolean = !canGoBack().also { if (it) goBack() }

    fun release(activity: Activity, client: Any?) {
        stopLoading()
        destroy()
    }
}

/** The app-wide WebView settings. */
object WebViewSettingsHelper {
    /**
     * The debugging setting is static and affects every WebView in the process; apply returns the
     * helper for chaining.
     */
    fun setEnabled(enabled: Boolean) = apply { WebView.setWebContentsDebuggingEnabled(enabled) }
}
