package com.zalvara.kmm.member_photo.presentation.member_photo_screen.viewmodel

/** The member's photos screen. */
interface IMemberPhotoScreenViewModel {
    /** What the upload button's label says. */
    enum class Label { PHOTO_UPLOADS_IN_PROGRESS, ADD_PHOTOS, ADD_MORE_PHOTOS, PHOTO_LIMIT_REACHED }
}
