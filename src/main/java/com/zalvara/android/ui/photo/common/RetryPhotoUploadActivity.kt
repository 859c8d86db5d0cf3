/*
 * Both buttons act once and then finish the screen, so the choice is made once per visit.
 */
package com.zalvara.android.ui.photo.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.odiashaadi.android.R
import com.zalvara.android.feature.member_photo.service.MemberPhotoUploaderService
import com.zalvara.android.utils.BroadcastToUpdatePhotoCount2
import di.DependencyGraph

/** Offers to retry a failed photo upload: retry sends the queued photos again, give up drops them. */
class RetryPhotoUploadActivity : AppCompatActivity(R.layout.activity_retry_photo_upload) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The upload is enqueued before finish, so the service gets it even though the screen is
        // closing.
        findViewById<View>(R.id.btn_retry).setOnClickListener { MemberPhotoUploaderService.enqueue(this); finish() }
        findViewById<View>(R.id.btn_give_up).setOnClickListener {
            // Deletes every pending item held by the shared uploader.
            DependencyGraph.photoUploader.pending().forEach { it.delete() }
            // The broadcast goes out after the deletes, so receivers see the emptied queue.
            BroadcastToUpdatePhotoCount2(this).sendBroadcast(0, 0)
            finish()
        }
    }
}
