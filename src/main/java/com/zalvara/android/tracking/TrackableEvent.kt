package com.zalvara.android.tracking

/** The event types sent with TrackerManager. */
enum class TrackableEvent { app_launch_to_destination, undo_swipe, profile_view_from_list, contextual_photo_upload, matches_card_viewed, listing_view }
