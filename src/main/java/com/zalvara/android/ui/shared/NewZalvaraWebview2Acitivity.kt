/*
 * Shows one web page in a full-screen WebView built in code and titled from the launching intent.
 */
package com.zalvara.android.ui.shared

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A web page (extra "url") under its title (extra "title"). */
class NewZalvaraWebview2Acitivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        // Without a url extra, the WebView stays blank.
        setContentView(WebView(this).apply { intent.getStringExtra("url")?.let { loadUrl(it) } })
    }
}
