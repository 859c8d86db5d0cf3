/*
 * Call-log screen states; only PageLoadedState carries data, the adapter items to show.
 */
package zalvara.calllog

import adapter.AdapterItem

sealed class CallLogState {
    object Idle : CallLogState()
    object Loading : CallLogState()
    object Empty : CallLogState()
    object Error : CallLogState()
    data class PageLoadedState(val items: List<AdapterItem>) : CallLogState()
}
