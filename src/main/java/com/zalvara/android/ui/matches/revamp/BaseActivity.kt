/*
 * Gives activities a base that shows any error message as a short toast.
 */
package com.zalvara.android.ui.matches.revamp

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** The app's base of screens: an error is told as a toast. */
open class BaseActivity : AppCompatActivity() {
    fun onError(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
