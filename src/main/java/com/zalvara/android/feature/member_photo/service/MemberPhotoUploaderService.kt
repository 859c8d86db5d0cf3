/*
 * Background worker that uploads pending member photos once a network connection exists and
 * reports progress through a notification. doWork injects its dependencies first, runs the sync
 * use case with a progress callback, and broadcasts the resulting counts. It then finishes or
 * fails the notification and, when a retry is needed, opens a retry screen on the main thread.
 */
package com.zalvara.android.feature.member_photo.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zalvara.android.ui.photo.common.RetryPhotoUploadActivity
import com.zalvara.android.utils.BroadcastToUpdatePhotoCount2
import com.zalvara.android.utils.CommonBroadcastForBatch
import e10.NotificationUploadNotifier
import ee0.SyncUnUploadNewMemberPhotos
import javax.inject.Inject
import kc0.PhotoUploader
import kotlin.jvm.internal.Ref
import od0.MemberRepository
import xh.DependencyGraph

class MemberPhotoUploaderService(appContext: Context, workerParams: WorkerParameters) :

    CoroutineWorker(appContext, workerParams) {
    companion object {
        fun enqueue(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(MemberPhotoUploaderService::class.java)
                .setConstraints(constraints)
                .addTag("MemberPhotoUploaderServ")
                .build()

            // KEEP means that while work with this name is already pending or running, the new
            // request is discarded, so at most one upload runs at a time.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("MemberPhotoUploaderServ", ExistingWorkPolicy.KEEP, workRequest)
        }

        private fun openRetryActivity(service: MemberPhotoUploaderService) {
            val intent = Intent(service.applicationContext,  RetryPhotoUploadActivity::class.java)
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            service.applicationContext.startActivity(intent)
        }
    }

    @Inject
    lateinit var syncUnUploadNewMemberPhotos: SyncUnUploadNewMemberPhotos

    @Inject
    lateinit var photoUploader: PhotoUploader

    @Inject
    lateinit var memberRepository: MemberRepository

    override suspend fun doWork(): Result {
        // Must come before any use of the lateinit fields below.
        injectSelf()

        val notifier = NotificationUploadNotifier(applicationContext)

        // A fresh flag for each run makes the notifier start only on the first progress report.
        val progressCallback = UploadProgressCallback(Ref.BooleanRef(), notifier)
        val uploadResult = syncUnUploadNewMemberPhotos.execute(SyncUnUploadNewMemberPhotos.Params(progressCallback))
        showUploadNotifications(applicationContext, uploadResult)

        if (uploadResult.isComplete) {
            //It's coming soom scenario
            memberRepository.fetchFlag("coming_soon")
            notifier.finish()
        } else {
            if (uploadResult.needsRetry) {
                // Posted to the main looper so the activity launch happens on the main thread
                // rather than in the worker's coroutine.
                Handler(Looper.getMainLooper())
                    .post { openRetryActivity(this) }
            }
            notifier.fail()
        }
        // The work result follows isSuccess, which is checked separately from isComplete.
        return if (uploadResult.isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    private fun injectSelf() {
        DependencyGraph.get().inject(this)
    }

    private fun showUploadNotifications(context: Context, uploadResult: SyncUnUploadNewMemberPhotos.Result) {
        BroadcastToUpdatePhotoCount2(context).sendBroadcast(uploadResult.uploadedCount, uploadResult.totalCount)
        CommonBroadcastForBatch(context).apply {
            setAddPhoto(true)
        }.sendBroadcast()
    }
}
