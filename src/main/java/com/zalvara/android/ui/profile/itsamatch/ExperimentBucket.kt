package com.zalvara.android.ui.profile.itsamatch

/** The group of an experiment the member is in: A sees the app as it was, B the change tried. */
enum class ExperimentBucket { A, B }
