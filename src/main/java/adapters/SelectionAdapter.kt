package adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list of selectable lookup values, drawn by [delegates]. */
class SelectionAdapter<T>(differ: DiffUtil.ItemCallback<T>, delegates: List<AdapterDelegate<List<T>>>) :
    AsyncListDifferDelegationAdapter<T>(differ, *delegates.toTypedArray())
