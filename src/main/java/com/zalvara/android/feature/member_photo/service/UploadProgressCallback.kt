/*
 * Turns zero-based progress reports into one-based notifier updates and starts the notifier once;
 * invoke(0, 3) starts it and updates 1 of 3.
 */
package com.zalvara.android.feature.member_photo.service

import bc0.UploadNotifier
import kotlin.jvm.internal.Ref

class UploadProgressCallback(
    private val started: Ref.BooleanRef,
    private val notifier: UploadNotifier
) : ((Int, Int) -> Unit) {
    override fun invoke(index: Int, totalUnits: Int) {
        if (!started.element) {
            notifier.start()
            started.element = true
        }
        notifier.update(index+1, totalUnits)
    }
}
