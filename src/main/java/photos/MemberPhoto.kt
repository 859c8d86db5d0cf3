/*
 * One member photo's address, approval status and deletability; url and canDelete return those
 * fields unchanged.
 */
package photos

import com.zalvara.kmm.member_photo.domain.entity.PhotoApprovalStatus

/** One of the member's own photos; the first of the list is the profile photo. */
data class MemberPhoto(
    val photoId: String?,
    val imageUrl: String?,
    val approvalStatus: PhotoApprovalStatus,
    val deletable: Boolean
) {
    fun url() = imageUrl

    fun canDelete() = deletable
}
