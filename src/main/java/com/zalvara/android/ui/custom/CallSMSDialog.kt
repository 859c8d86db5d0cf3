/*
 * Records the tracking event, then shows a one-button alert with the call-or-text message.
 */
package com.zalvara.android.ui.custom

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R
import com.zalvara.android.utils.constants.ActivityResponseConstants
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking

/** Offers to call or text a member whose number the member asked for ([type]). */
class CallSMSDialog(private val activity: Activity?, private val type: ActivityResponseConstants.SUBMIT_TYPE, private val tracking: ViewedUnviewedBatchTracking) {
    fun showCallDialog() {
        // A null activity returns before tracking, so no event is recorded without a dialog.
        activity ?: return
        tracking.track("call_dialog_shown")
        AlertDialog.Builder(activity).setMessage(R.string.call_or_sms).setPositiveButton(android.R.string.ok, null).show()
    }
}
