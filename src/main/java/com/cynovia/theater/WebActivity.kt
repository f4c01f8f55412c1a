/*
 * Shows a web page under a title bar. start packs the title and the address into the intent as
 * extras. onCreate reads those extras back to fill the title, makes the back button call finish,
 * and loads the page in the WebView.
 */
package com.cynovia.theater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.storage.AppConstants

/** A web page under a title. */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.itemTopTitle).text = intent.getStringExtra(AppConstants.WEB_TITLE_KEY)
        findViewById<View>(R.id.itemTopBack).setOnClickListener { finish() }
        // If the address extra is missing, loadUrl gets the empty string instead of null.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(AppConstants.WEB_URL_KEY) ?: "")
    }

    companion object {
        /**
         * With a null context nothing is started, and the call returns without error.
         */
        fun start(context: Context?, title: String, url: String) {
            context?.startActivity(Intent(context, WebActivity::class.java)
                .putExtra(AppConstants.WEB_TITLE_KEY, title).putExtra(AppConstants.WEB_URL_KEY, url))
        }
    }
}
