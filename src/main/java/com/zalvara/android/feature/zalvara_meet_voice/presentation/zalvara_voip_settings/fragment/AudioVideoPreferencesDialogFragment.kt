/*
 * Runs the callback given to newInstance each time the dialog is dismissed, after the framework's
 * own dismiss handling.
 */
package com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** The dialog of who may call the member on Zalvara Meet; [onDone] runs when it closes. */
class AudioVideoPreferencesDialogFragment : DialogFragment() {
    /**
     * Does nothing unless it is set through newInstance.
     */
    private var onDone: () -> Unit = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDone()
    }

    companion object {
        fun newInstance(onDone: () -> Unit) = AudioVideoPreferencesDialogFragment().also { it.onDone = onDone }
    }
}
