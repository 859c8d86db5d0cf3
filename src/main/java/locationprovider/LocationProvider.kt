package locationprovider

import com.zalvara.android.feature.location_capture.ZalvaraLocationTracker

/** Takes the member's location fixes for a screen's capture handler. */
class LocationProvider : ZalvaraLocationTracker()
