package com.zalvara.kmm.registration.domain.usecase.register_profile

/** How the member signs up: with an e-mail address or a Google account. */
enum class SignupType { EMAIL, GOOGLE }
