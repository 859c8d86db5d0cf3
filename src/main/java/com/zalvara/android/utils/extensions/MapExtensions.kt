package com.zalvara.android.utils.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

/** The map as intent extras. */
fun Map<String, Any>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
