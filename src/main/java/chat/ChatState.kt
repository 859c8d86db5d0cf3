package chat

import com.zalvara.android.ui.profile.detail.data.ChatStatus

/** Last known chat status of a profile and its message. */
data class ChatState(val status: ChatStatus?, val message: String = "")
