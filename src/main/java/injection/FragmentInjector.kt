/*
 * Lets a fragment reach the di.DependencyGraph object through from().
 */
package injection

import androidx.fragment.app.Fragment

/** The dependency graph, reached from a fragment. */
object FragmentInjector {
    fun from(fragment: Fragment) = di.DependencyGraph
}
