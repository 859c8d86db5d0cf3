package com.zalvara.android.feature.registration.presentation.widget

/** A toast's look: red for errors, green for news. */
enum class ToastVariant { RED, GREEN }
