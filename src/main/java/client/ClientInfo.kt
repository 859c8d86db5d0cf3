/*
 * Builds the client tag from the platform API level, for example "android/34" on API 34.
 */
package client

import android.os.Build

/** The client the registration comes from. */
object ClientInfo {
    fun get(): String = "android/${Build.VERSION.SDK_INT}"
}
