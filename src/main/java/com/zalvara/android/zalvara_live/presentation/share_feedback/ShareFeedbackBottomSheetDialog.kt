package com.zalvara.android.zalvara_live.presentation.share_feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.shaadi.shaadi_live.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import s2.ShareFeedbackBinding

class ShareFeedbackBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Plain fields that are never saved, so a dialog recreated by the system starts with both
     * callbacks null.
     */
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

    private lateinit var binding: ShareFeedbackBinding

    /** Set by either button, which runs its own action; a dismissal without one is "Later". */
    private var buttonTapped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShareFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Runs on every dismissal, including swipe and back, as well as when either button dismisses
     * the sheet; only a swipe or back runs the secondary ("Later") action here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!buttonTapped) secondaryAction?.invoke()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnPrimary.setOnClickListener {
                // Allows the click to dismiss even after the host has saved its state, where a
                // plain dismiss() would throw.
                buttonTapped = true
                dismissAllowingStateLoss()
                primaryAction?.invoke()
            }
            btnSecondary.setOnClickListener {
                buttonTapped = true
                dismissAllowingStateLoss()
                secondaryAction?.invoke()
            }
        }
    }

}
