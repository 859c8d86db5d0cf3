package memberphoto

/** The member's photo under the name the full-screen carousel is opened with. */
typealias MemberPhotoItem = photos.MemberPhoto
