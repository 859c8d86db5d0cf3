/*
 * Exposes DependencyGraph through component(); JvmStatic lets Java callers skip INSTANCE.
 */
package injection

import di.DependencyGraph

/** The app's dependency graph under the name its callers use. */
object Injector {
    @JvmStatic
    fun component() = DependencyGraph
}
