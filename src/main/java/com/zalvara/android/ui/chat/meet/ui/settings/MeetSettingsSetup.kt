package com.zalvara.android.ui.chat.meet.ui.settings

/** A screen set up in the style of the meet settings (its radio buttons). */
interface MeetSettingsSetup
