/*
 * Data event wrapping a single Overlay value for the swipe container's observers.
 */
package app.matches.swipecontainer

import com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.viewmodel.Overlay

data class ShowCardOverlay(val overlay: Overlay) : SwipeContainerEvent()
