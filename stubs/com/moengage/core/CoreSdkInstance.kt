// Stand-in for the MoEngage core SDK's instance (not served): the app's context and the cards'
// configuration (a placeholder image resource, -1 for the bundled one), read under two names.
package com.moengage.core

import android.content.Context

class CoreSdkInstance private constructor() {
    var context: Context? = null
    val cardConfig = CardConfig()
    val config get() = cardConfig

    companion object {
        private val instance = CoreSdkInstance()

        @JvmStatic fun getInstance() = instance
    }
}

class CardConfig(var placeholderResId: Int = -1) {
    val placeholderImage get() = placeholderResId
}
