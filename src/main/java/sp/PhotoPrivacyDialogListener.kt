/*
 * Two callbacks: one for the dialog closing, one for a timed message.
 */
package sp

/** Hears from the photo privacy dialog: its messages and its dismissal. */
interface PhotoPrivacyDialogListener {
    fun onDismiss()
    fun showMessage(title: String, message: String, duration: Long)
}
