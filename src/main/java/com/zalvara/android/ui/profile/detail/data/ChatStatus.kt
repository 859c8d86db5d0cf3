/*
 * A profile's chat status by id; the status defaults to an empty string.
 */
package com.zalvara.android.ui.profile.detail.data

data class ChatStatus(val profileId: String, val status: String = "")
