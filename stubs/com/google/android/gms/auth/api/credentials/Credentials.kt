// Stand-in for Google Play services' Credentials API (play-services-auth), a sign-in service: its
// hint picker offers no account hint, so the picker it opens returns nothing.
package com.google.android.gms.auth.api.credentials

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Credential(val id: String) : Parcelable {
    companion object {
        const val EXTRA_KEY = "com.google.android.gms.credentials.Credential"
    }
}

class HintRequest private constructor() {
    /**
     * The setters ignore their argument and build() gives an empty request, unlike the Play
     * services builder, whose request records which identifiers the hint picker offers.
     */
    class Builder {
        fun setEmailAddressIdentifierSupported(supported: Boolean) = this
        fun setPhoneNumberIdentifierSupported(supported: Boolean) = this
        fun build() = HintRequest()
    }
}

class CredentialsOptions private constructor() {
    class Builder {
        fun forceEnableSaveDialog() = this
        fun build() = CredentialsOptions()
    }
}

class CredentialsClient internal constructor(private val context: Context) {
    /** A picker with no hints: an intent that no screen answers. */
    fun getHintPickerIntent(request: HintRequest): PendingIntent =
        PendingIntent.getActivity(context, 0, Intent("com.google.android.gms.auth.api.credentials.PICKER"), PendingIntent.FLAG_IMMUTABLE)
}

object Credentials {
    @JvmStatic
    fun getClient(context: Context, options: CredentialsOptions) = CredentialsClient(context)
}
