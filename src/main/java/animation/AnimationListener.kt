/*
 * Callbacks the animation builder fires with its target view when its set starts and when it ends.
 */
package animation

import android.view.View

interface AnimationListener {
    fun onAnimationStart(view: View)
    fun onAnimationEnd(view: View)
}
