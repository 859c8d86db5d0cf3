/*
 * Shows a bottom sheet with two buttons and reports the member's choice, or a cancel, to the one
 * listener set beforehand. The sheet closes itself after a button is pressed.
 */
package com.zalvara.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.odiashaadi.android.R

/** Asks where the member's photo comes from (gallery or camera) and tells the listener. */
class ImagePickerBottomSheetFragment : BottomSheetDialogFragment() {
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // The list index becomes the source that is passed on: 0 for the gallery button and 1
            // for the camera button. Reordering this list changes those codes.
            listOf(R.string.photo_from_gallery, R.string.photo_from_camera).forEachIndexed { source, text ->
                addView(Button(context).apply { setText(text); setOnClickListener { listener?.onImageSelected(source); dismiss() } })
            }
        }

    /**
     * Only a cancel, such as back or a tap outside, reaches here; the button path calls dismiss,
     * which does not cancel. With no listener set, both outcomes are dropped.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    interface Listener {
        fun onImageSelected(source: Int)
        fun onCancel()
    }
}
