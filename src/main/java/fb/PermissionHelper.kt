package fb

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/** Hands a screen's permission answers to its callback: all granted, or refused with "don't ask again". */
open class PermissionHelper(private val fragment: Fragment) {

    private var callback: PermissionCallback? = null

    fun setPermissionCallback(callback: PermissionCallback) {
        this.callback = callback
    }

    fun setCallback(callback: PermissionCallback) = setPermissionCallback(callback)

    /** Asks for the [permissions] not yet granted; with all granted, the callback hears so at once. */
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val missing = permissions.filter { androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) callback?.onPermissionGranted(requestCode) else fragment.requestPermissions(missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val rejected = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            rejected.isEmpty() -> callback?.onPermissionGranted(requestCode)
            rejected.none { fragment.shouldShowRequestPermissionRationale(it) } ->
                callback?.onPermissionRejectedManyTimes(rejected.toMutableList(), requestCode)
        }
    }

    fun release() {
        callback = null
    }

    interface PermissionCallback {
        fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int)
        fun onPermissionGranted(requestCode: Int)
    }
}
