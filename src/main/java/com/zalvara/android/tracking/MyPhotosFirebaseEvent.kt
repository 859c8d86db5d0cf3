/*
 * Two plain enums of photo events. Their snake_case constant names are all they hold.
 */
package com.zalvara.android.tracking

/** Events of the member's photos screen. */
enum class MyPhotosFirebaseEvent { myphotos_upload_facebook, myphotos_upload_gallery, myphotos_upload_camera }

/** Events of the prompt to add a photo. */
enum class ContextualPhotoUploadFirebaseEvent {
    contextual_photo_upload_viewed, contextual_photo_upload_camera, contextual_photo_upload_gallery, contextual_photo_upload_facebook_gallery
}
