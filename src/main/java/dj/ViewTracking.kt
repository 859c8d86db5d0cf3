/*
 * Aliases only: both names resolve to the viewtracking package's own types.
 */
package dj

/** The app's view tracking under the names the tutorial uses. */
typealias ViewTracking = viewtracking.ViewTracking
typealias TrackingEvent = viewtracking.ViewTrackingEvent
