package listitems

import adapter.AdapterItem
import calllogdata.CallLogEntry

/** A call log row: one member met, of [total]. */
data class CallLogItem(val entry: CallLogEntry, val total: Int) : AdapterItem

/** The row that asks for feedback on the event. */
class ShareFeedbackItem(val url: String, val onClick: () -> Unit) : AdapterItem
