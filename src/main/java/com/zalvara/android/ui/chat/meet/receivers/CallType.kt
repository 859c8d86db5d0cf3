package com.zalvara.android.ui.chat.meet.receivers

/** The kind of a Zalvara Meet call. */
enum class CallType { Video, Voice }
