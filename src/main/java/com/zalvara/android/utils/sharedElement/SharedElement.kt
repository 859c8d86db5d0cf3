/*
 * Shared-element helpers: a callback that replaces the framework's mapping with views the caller
 * gives, and a listener with empty defaults.
 */
package com.zalvara.android.utils.sharedElement

import android.transition.Transition
import android.view.View
import androidx.core.app.SharedElementCallback

/** Maps the shared element of a return from the profile detail to the card's photo. */
class MediaSharedElementCallback : SharedElementCallback() {
    private var views: List<View> = emptyList()

    /**
     * Call before the return transition maps its elements; each view's transitionName becomes its
     * shared name.
     */
    fun setSharedElementViews(vararg views: View) {
        this.views = views.toList()
    }

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        names.clear()
        sharedElements.clear()
        // Views without a transitionName are skipped. With no views set, both collections end up
        // empty and nothing is shared.
        views.forEach { view -> view.transitionName?.let { names.add(it); sharedElements[it] = view } }
    }
}

/** A transition listener that needs only some of the callbacks. */
abstract class TransitionCallback : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
