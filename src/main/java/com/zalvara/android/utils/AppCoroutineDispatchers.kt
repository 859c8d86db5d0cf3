package com.zalvara.android.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its work on. */
class AppCoroutineDispatchers(
    val diskIO: CoroutineDispatcher = Dispatchers.IO,
    val networkIO: CoroutineDispatcher = Dispatchers.IO
)
