/*
 * Builds the member's photo grid adapter from two tile delegates, one for the profile photo and
 * one for the other photos. Each delegate turns its item into an image address and a label
 * resource, where 0 means no label. The adapter diffs new lists off the main thread, and a tap
 * reports the tile's current position as an open-photo action.
 */
package photogrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.odiashaadi.android.R
import com.zalvara.android.ui.inbox.stack.custom.GlideRequests
import com.zalvara.kmm.member_photo.domain.entity.PhotoApprovalStatus
import memberphoto.MemberPhotoAction
import photolist.PhotoListItem

/** The member's profile photo, the grid's first tile. */
data class ProfilePhotoItem(val photoId: String, val approvalStatus: PhotoApprovalStatus, val imageUrl: String? = null) : PhotoListItem

/** Another of the member's photos. */
data class PhotoItem(val photoId: String, val approvalStatus: PhotoApprovalStatus, val imageUrl: String? = null) : PhotoListItem

/** The member's photo grid: each tile shows the photo by its address and its status, and opens it when tapped. */
object PhotoGridAdapterFactory {

    fun create(onAction: (MemberPhotoAction) -> Unit, glide: GlideRequests) = AsyncListDifferDelegationAdapter(
        object : DiffUtil.ItemCallback<PhotoListItem>() {
            // Both checks use data-class equality, so any changed field, such as the approval
            // status, counts as a new item: the old tile is removed and a new one inserted rather
            // than rebound.
            override fun areItemsTheSame(old: PhotoListItem, new: PhotoListItem) = old == new
            override fun areContentsTheSame(old: PhotoListItem, new: PhotoListItem) = old == new
        },
        Tile(ProfilePhotoItem::class.java, onAction, glide) { it.imageUrl to if (it.approvalStatus == PhotoApprovalStatus.APPROVED) R.string.photo_info_profile_photo else R.string.photo_info_awaiting_aprovel },
        Tile(PhotoItem::class.java, onAction, glide) { it.imageUrl to if (it.approvalStatus == PhotoApprovalStatus.AWAITING_APPROVAL) R.string.photo_info_awaiting_aprovel else 0 }
    )

    private class Tile<T : PhotoListItem>(
        private val type: Class<T>, private val onAction: (MemberPhotoAction) -> Unit, private val glide: GlideRequests,
        private val urlAndStatus: (T) -> Pair<String?, Int>
    ) : AbsListItemAdapterDelegate<T, PhotoListItem, Holder>() {
        // Matches by runtime class, so each delegate takes only its own item type.
        override fun isForViewType(item: PhotoListItem, items: MutableList<PhotoListItem>, position: Int) = type.isInstance(item)

        override fun onCreateViewHolder(parent: ViewGroup) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_member_photo_grid, parent, false))

        override fun onBindViewHolder(item: T, holder: Holder, payloads: MutableList<Any>) {
            val (url, status) = urlAndStatus(item)
            glide.load(url).centerCrop().into(holder.photo)
            holder.status.visibility = if (status == 0) View.GONE else View.VISIBLE
            // setText runs only for a real resource, since 0 is not a string id.
            if (status != 0) holder.status.setText(status)
            // The position is read at tap time, so it follows moves after binding; while the item
            // is being removed it can be RecyclerView.NO_POSITION.
            holder.itemView.setOnClickListener { onAction(MemberPhotoAction.OpenPhoto(holder.bindingAdapterPosition)) }
        }
    }

    /**
     * Looks the views up once per holder, so binding does no searching.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.iv_photo)
        val status: TextView = view.findViewById(R.id.tv_photo_info)
    }
}
