/*
 * Wraps a fragment or an activity behind three functions (its context, asking, and the rationale
 * check) so the same logic serves both. requestPermissions asks only for the permissions not yet
 * granted and allows one prompt at a time. The host must forward its onRequestPermissionsResult
 * here. The result reaches the callback as "granted" when everything was granted, or as "rejected
 * many times" when no rejected permission would show a rationale. In every other case the callback
 * hears nothing.
 */
package fb

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/** Hands a screen's permission answers to its callback: all granted, or refused with "don't ask again". */
open class PermissionHelper private constructor(
    private val context: () -> Context,
    private val ask: (Array<String>, Int) -> Unit,
    private val showRationale: (String) -> Boolean
) {
    /**
     * Uses the fragment's own request, so the answer arrives in the fragment's
     * onRequestPermissionsResult, which must pass it on here.
     */
    constructor(fragment: Fragment) : this(fragment::requireContext, fragment::requestPermissions, fragment::shouldShowRequestPermissionRationale)

    constructor(activity: Activity) : this({ activity }, { permissions, code -> ActivityCompat.requestPermissions(activity, permissions, code) },
        { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })

    private var callback: PermissionCallback? = null

    /** A prompt is open: Android answers a second one at once with nothing, so none is asked until it closes. */
    private var asking = false

    fun setPermissionCallback(callback: PermissionCallback) {
        this.callback = callback
    }

    /**
     * The same as setPermissionCallback; only one callback is kept, and the latest one set
     * replaces the previous.
     */
    fun setCallback(callback: PermissionCallback) = setPermissionCallback(callback)

    /** Asks for the [permissions] not yet granted, unless a prompt is open; with all granted, the callback hears so at once. */
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val missing = permissions.filter { androidx.core.content.ContextCompat.checkSelfPermission(context(), it) != PackageManager.PERMISSION_GRANTED }
        // A request made while a prompt is open is dropped without any callback. The request code
        // is not stored and is passed back as given.
        if (missing.isEmpty()) callback?.onPermissionGranted(requestCode) else if (!asking) { asking = true; ask(missing.toTypedArray(), requestCode) }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Cleared before anything else, so even an empty or unanswered result allows the next
        // prompt.
        asking = false
        if (grantResults.isEmpty()) return // a prompt that was closed unanswered grants nothing
        // Pairs each permission with its result by index; a permission with no result counts as
        // rejected.
        val rejected = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            rejected.isEmpty() -> callback?.onPermissionGranted(requestCode)
            // Only when every rejected permission shows no rationale. For example, with camera and
            // storage rejected and the camera rationale still showing, neither callback method
            // runs.
            rejected.none(showRationale) ->
                callback?.onPermissionRejectedManyTimes(rejected.toMutableList(), requestCode)
        }
    }

    /**
     * Later results reach no one. The asking flag is left as it was.
     */
    fun release() {
        callback = null
    }

    /**
     * Both methods receive the request code exactly as the host reported it in the result.
     */
    interface PermissionCallback {
        fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int)
        fun onPermissionGranted(requestCode: Int)
    }
}
