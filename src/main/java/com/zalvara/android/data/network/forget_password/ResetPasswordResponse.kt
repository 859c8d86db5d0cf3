package com.zalvara.android.data.network.forget_password

/** The backend's answer to a password reset. */
data class ResetPasswordResponse(val status: String?, val message: String?)
