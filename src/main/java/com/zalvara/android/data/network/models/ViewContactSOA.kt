/*
 * Holds the short codes that can refuse a contact request.
 */
package com.zalvara.android.data.network.models

/** The backend's answer to a contact request. */
class ViewContactSOA {
    class Status {
        /** The rules that can refuse a contact request, sent lower-case as message_shortcode. */
        enum class MessageShortCodes { REQUEST_CONNECT_LIMIT_EXCEEDED_FREE }
    }
}
