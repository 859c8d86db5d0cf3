/*
 * Shows a toast whose length follows the variant: RED stays long, every other variant is short.
 * The Context extension forwards to the same helper.
 */
package toast

import android.content.Context
import android.widget.Toast
import com.zalvara.android.feature.registration.presentation.widget.ToastVariant

/** Short messages at the bottom of the screen. */
object ToastHelper {
    fun show(context: Context, message: String, variant: ToastVariant) {
        Toast.makeText(context, message, if (variant == ToastVariant.RED) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

fun Context.showToast(message: String, variant: ToastVariant) = ToastHelper.show(this, message, variant)
