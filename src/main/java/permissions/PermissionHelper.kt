/*
 * Subclasses the shared permission helper so that screens can get their answers through a Kotlin
 * interface.
 */
package permissions

import android.app.Activity
import androidx.fragment.app.Fragment

/** The app's permission helper as the near-me listing and the call settings name it. */
class PermissionHelper : fb.PermissionHelper {
    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: Activity) : super(activity)

    /** A screen's answers, the refused permissions as a read-only list. */
    interface PermissionCallbacks {
        fun onPermissionGranted(requestCode: Int)
        fun onPermissionRejectedManyTimes(rejectedPerms: List<String>, requestCode: Int)
    }

    /**
     * Wraps the screen's callbacks in the parent's callback type. The rejected list is passed on
     * as the same object, only typed read-only. Each call hands the parent a new wrapper.
     */
    fun setCallbacks(callbacks: PermissionCallbacks) = setPermissionCallback(object : PermissionCallback {
        override fun onPermissionGranted(requestCode: Int) = callbacks.onPermissionGranted(requestCode)
        override fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int) =
            callbacks.onPermissionRejectedManyTimes(rejectedPerms, requestCode)
    })
}
