/*
 * Wires the near-me listing fragment by hand: the caller passes the shared objects, and the rest
 * are built here. Most trackers wrap the same TrackerManager, so their events all go to one sink.
 * It calls requireContext, so it must run while the fragment is attached and before any code reads
 * these fields.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import bi.AllowCapture
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.location_capture.LocationCaptureConfig
import com.zalvara.android.feature.similar_profile.SimilarProfilesTracking
import com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper
import com.zalvara.android.ui.matches.revamp.MatchesListComposer
import com.zalvara.android.ui.matches.revamp.data.BannerRepo
import com.zalvara.android.ui.matches.revamp.data.LocationBasedNearMeTracking
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking
import connect.ConnectFollowUpHandler
import emptystate.EmptyStateHelper
import events.EventTracker
import executors.AppExecutors
import filters.FilterRepository
import locationcapture.LocationCaptureStatusUpdater
import locationprovider.LocationProvider
import locationreset.LocationResetNotifier
import locationsettings.LocationSettingsClient
import navigation.ProfileDetailIntentFactory
import nearmeconfig.NearMeLocationConfig
import paging.PagingRepository
import similarcase.SimilarProfileCase
import similarprofilecards.SimilarProfilesOptionsHandler
import similarprofilecards.SimilarProfilesStore
import tracking.TrackerManager
import viewtracking.ViewTracking

/** Sets the near-me listing's dependencies (its fields are the package's own). */
internal fun NearMeMatchesFragment.setDependencies(
    factory: ViewModelProvider.Factory, prefs: AppPreferenceHelper, trackerManager: TrackerManager, paging: PagingRepository,
    store: SimilarProfilesStore, similarTracking: SimilarProfilesTracking, statusUpdater: LocationCaptureStatusUpdater,
    resetNotifier: LocationResetNotifier, bannerRepository: BannerRepo
) {
    // One SimilarProfileCase serves both the field and the bucket read below, so both come from
    // the same preferences.
    val case = SimilarProfileCase(prefs)
    viewModelFactory = factory
    preferenceHelper = prefs
    analyticsTracker = AnalyticsTracker(trackerManager)
    viewTracking = ViewTracking(trackerManager)
    intentFactory = ProfileDetailIntentFactory(requireContext())
    trueViewTracker = TrueViewTracking(trackerManager)
    viewedBatchTracker = ViewedUnviewedBatchTracking(trackerManager)
    similarProfilesTracker = similarTracking
    similarProfileCase = case
    optionsHandler = SimilarProfilesOptionsHandler()
    similarProfilesStore = store
    // The executors and filter repository are built fresh on each call, so calling this again
    // replaces them with new instances.
    executorProvider = AppExecutors()
    filterRepo = FilterRepository()
    locationTracking = LocationBasedNearMeTracking(trackerManager)
    // The stored name must match an ExperimentBucket constant exactly, or valueOf throws
    // IllegalArgumentException; a missing key falls back to A. Example: "B" gives B, but "b"
    // throws.
    nearMeBucket = ExperimentBucket.valueOf(prefs.preferences.getString("near_me_bucket", null) ?: "A")
    // The secondary bucket always copies the near-me bucket and has no key of its own.
    secondaryBucket = nearMeBucket
    similarProfilesBucket = case.getBucket()
    matchesListComposer = MatchesListComposer()
    locationCardsConfig = NearMeLocationConfig(prefs)
    eventTracker = EventTracker(trackerManager)
    bannerRepo = bannerRepository
    completeProfileHelper = CompleteYourProfileHelper()
    emptyStateHelper = EmptyStateHelper()
    // AllowCapture gets the application context, which outlives the fragment's activity.
    locationCaptureConfig = LocationCaptureConfig(AllowCapture(requireContext().applicationContext), prefs)
    locationSettings = LocationSettingsClient(statusUpdater)
    locationProvider = LocationProvider()
    locationResetNotifier = resetNotifier
    connectFollowUpHandler = ConnectFollowUpHandler(trackerManager)
    // The paging repository is the caller's own and is shared, not built here.
    pagingRepo = paging
}
