package com.zalvara.android.ui.profile.itsamatch

/** The bucket of an experiment the member is in. */
enum class ExperimentBucket { A, B }
