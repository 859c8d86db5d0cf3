package com.zalvara.android.file_access.presentation.controller

/** Where the member's picked photos come from. */
enum class MediaSource { CAMERA, GALLERY, FACEBOOK }
