package listener

/** The photo privacy dialog's listener under the name the photo screen implements. */
typealias OnDismissListener = sp.PhotoPrivacyDialogListener
