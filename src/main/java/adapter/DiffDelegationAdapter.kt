package adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list of items shown by their delegates, diffed on change. */
class DiffDelegationAdapter<T : Any>(config: AsyncDifferConfig<T>, delegates: List<AdapterDelegate<List<T>>>) :
    AsyncListDifferDelegationAdapter<T>(config, *delegates.toTypedArray())
