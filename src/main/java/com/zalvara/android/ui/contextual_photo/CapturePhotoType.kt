package com.zalvara.android.ui.contextual_photo

/** Where the photo the member adds comes from. */
enum class CapturePhotoType { camera, gallery, facebook_gallery }
