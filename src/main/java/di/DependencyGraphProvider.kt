/*
 * Hands back the single DependencyGraph object, whatever context is passed in.
 */
package di

import android.content.Context

/** The app's dependency graph under the name the live-event ribbon uses. */
object DependencyGraphProvider {
    fun instance(context: Context) = DependencyGraph
}
