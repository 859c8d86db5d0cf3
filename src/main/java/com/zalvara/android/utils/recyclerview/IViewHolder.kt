/*
 * Contract for view holders: the adapter passes data through setData and reports attach and
 * detach.
 */
package com.zalvara.android.utils.recyclerview

/** A view holder that binds its data itself and follows its view's attach state. */
interface IViewHolder<T> {
    fun onViewAttached()
    fun onViewDetached()
    fun setData(data: T)
}
