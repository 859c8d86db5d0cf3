/*
 * A LifecycleOwner driven by hand through a LifecycleRegistry; observers see only the states these
 * calls move it to.
 */
package viewlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A view's own lifecycle, which the view starts, stops and destroys. */
class ViewLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    /**
     * From INITIALIZED, the registry passes through CREATED, so observers get ON_CREATE before
     * ON_START.
     */
    fun start() = registry.handleLifecycleEvent(Lifecycle.Event.ON_START)

    fun stop() = registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

    fun destroy() = registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
}
