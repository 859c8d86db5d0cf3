package analytics

/** The app's analytics tracker under the name the contextual photo prompt uses. */
typealias TrackerManager = tracking.TrackerManager
