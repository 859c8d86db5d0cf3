package locationsettings

import locationcapture.LocationCaptureStatusUpdater

/** Where a capture's progress through the device's location settings is reported. */
class LocationSettingsClient(val statusUpdater: LocationCaptureStatusUpdater)
