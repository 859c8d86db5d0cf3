/*
 * Exposes the flag as read-only LiveData that starts false. setPermissionGranted writes it with
 * value, so it must run on the main thread.
 */
package com.zalvara.android.ui.chat.meet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether Zalvara Meet's call permissions were granted, so that screens stop asking for them. */
class MeetPermissionState {
    private val handled = MutableLiveData(false)

    val meetPermissionHandled: LiveData<Boolean> get() = handled

    fun setPermissionGranted(granted: Boolean) {
        handled.value = granted
    }
}
