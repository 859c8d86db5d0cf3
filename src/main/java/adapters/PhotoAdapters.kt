/*
 * Builds the full-screen carousel's adapter. Photos are diffed by their url alone, because
 * PhotoItem is a data class with only that field. A single delegate handles every item: it creates
 * a full-page ImageView in code and loads the item's url into it through the given Glide requests.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.zalvara.android.ui.inbox.stack.custom.GlideRequests

/** A photo of the full-screen carousel, by its address. */
data class PhotoItem(val url: String)

/** The full-screen carousel's pages: one photo each, filling the page. */
object PhotoAdapters {
    fun create(glide: GlideRequests) = AsyncListDifferDelegationAdapter(
        object : DiffUtil.ItemCallback<PhotoItem>() {
            // Identity and content both compare by url, so a changed url counts as a removal plus
            // an insertion rather than an update.
            override fun areItemsTheSame(old: PhotoItem, new: PhotoItem) = old == new
            override fun areContentsTheSame(old: PhotoItem, new: PhotoItem) = old == new
        },
        object : AbsListItemAdapterDelegate<PhotoItem, PhotoItem, RecyclerView.ViewHolder>() {
            // This is the only delegate, so it claims every position.
            override fun isForViewType(item: PhotoItem, items: MutableList<PhotoItem>, position: Int) = true

            // The view is built in code rather than from a layout; FIT_CENTER shows the whole
            // photo scaled to the page without cropping.
            override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

            override fun onBindViewHolder(item: PhotoItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
                // Loading into a recycled view replaces any earlier Glide request for that view,
                // so the page shows the new photo.
                glide.load(item.url).into(holder.itemView as ImageView)
            }
        }
    )
}
