package com.zalvara.android.model.relationship

import journey.EventJourney

/** Where a relationship action was taken, for the backend's tracking. */
data class MetaKey(val eventJourney: EventJourney)
