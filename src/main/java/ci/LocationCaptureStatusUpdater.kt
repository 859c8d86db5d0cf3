package ci

/** The location capture status under the name the near-me screens import. */
typealias LocationCaptureStatusUpdater = locationcapture.LocationCaptureStatusUpdater
