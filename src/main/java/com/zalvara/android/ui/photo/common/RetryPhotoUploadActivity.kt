package com.zalvara.android.ui.photo.common

import androidx.appcompat.app.AppCompatActivity

/** Offers to retry a failed photo upload; its own code is not in this code base. */
class RetryPhotoUploadActivity : AppCompatActivity()
