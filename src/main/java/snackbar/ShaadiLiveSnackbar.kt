/*
 * Shows a long snackbar on the activity's content view, tinted with a resolved color resource. A
 * context that is not an Activity returns silently and shows nothing.
 */
package snackbar

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** A message at the bottom of the screen, on [color]. */
object ShaadiLiveSnackbar {
    fun show(context: Context, message: String, @ColorRes color: Int) {
        // The safe cast and elvis return make a non-Activity context a quiet no-op.
        val root = (context as? Activity)?.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).setBackgroundTint(ContextCompat.getColor(context, color)).show()
    }
}
