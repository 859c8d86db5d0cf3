/*
 * Supply the live-event service and screen classes; as fun interfaces, each can be given as a
 * lambda.
 */
package providers

import android.app.Activity
import android.app.Service

/** The live-event service's class, which the ribbon binds to. */
fun interface ShaadiLiveServiceClassProvider {
    fun provide(): Class<out Service>
}

/** The live event's screen, which the ribbon returns to. */
fun interface ShaadiLiveEventClassProvider {
    fun provide(): Class<out Activity>
}
