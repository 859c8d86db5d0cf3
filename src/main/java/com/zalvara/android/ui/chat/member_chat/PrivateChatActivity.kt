package com.zalvara.android.ui.chat.member_chat

import androidx.appcompat.app.AppCompatActivity

/** The chat with a member (its screen is not in this code base). */
class PrivateChatActivity : AppCompatActivity()
