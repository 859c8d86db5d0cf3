/*
 * Callable wrapper that forwards each invocation to the supplied block and returns its view model.
 */
package com.zalvara.android.feature.member_photo.presentation.photo_privacy_setting_dialog.fragment

import androidx.lifecycle.ViewModel

class ViewModelStoreOwnerLambda(private val block : () -> ViewModel) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return block()
    }
}
