package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/** Emits only values that differ from the last one. */
fun <T> LiveData<T>.distinct(): LiveData<T> = distinctUntilChanged()
