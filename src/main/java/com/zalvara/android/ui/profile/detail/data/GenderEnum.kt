package com.zalvara.android.ui.profile.detail.data

enum class GenderEnum { MALE, FEMALE }
