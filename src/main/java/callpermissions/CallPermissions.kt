/*
 * Requests the runtime permissions a voice or video call needs through PermissionHelper.
 */
package callpermissions

import android.Manifest
import com.zalvara.android.ui.chat.meet.receivers.CallType
import permissions.PermissionHelper

/**
 * One code serves both call types, so the request code alone doesn't tell which type asked.
 */
private const val CALL_PERMISSIONS_REQUEST = 7001

/** Asks for what a call of [type] needs (the microphone, and the camera for video); [callbacks] hear the answer. */
fun PermissionHelper.askForPermissions(callbacks: PermissionHelper.PermissionCallbacks, type: CallType) {
    setCallbacks(callbacks)
    val permissions = when (type) {
        CallType.Video -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        CallType.Voice -> arrayOf(Manifest.permission.RECORD_AUDIO)
    }
    requestPermissions(permissions, CALL_PERMISSIONS_REQUEST)
}
