package com.zalvara.android.ui.profile.itsamatch

/** The bucket of an A/B experiment the member falls in. */
enum class ExperimentBucket { A, B }
