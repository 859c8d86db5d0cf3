/*
 * Subclasses must supply setUp(). showMessage shows the text as a short Toast from this activity.
 */
package com.zalvara.android.ui.base.mvp

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** Base of the older screens: sets up its views in setUp() and shows short messages. */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun setUp()

    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
