package com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel

/** The member's photos, one at a time, full screen. */
interface IMemberPhotoFullScreenCarouselViewModel {
    /** An alert after an action. */
    enum class Label { ALBUM_PHOTO_DELETED }

    /** What the current photo is, or may become. */
    enum class PhotoLabel { PROFILE_PICTURE, AWAITING_APPROVAL, MAKE_PROFILE_PICTURE }
}
