/*
 * Checks whether the member's location may be captured, which needs either the fine or the coarse
 * location permission to be granted.
 */
package bi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the member's location may be captured: the app holds a location permission. */
class AllowCapture(private val context: Context) {

    /**
     * any means that coarse location alone is enough, even when fine location is denied.
     */
    fun isAllowed() = PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
