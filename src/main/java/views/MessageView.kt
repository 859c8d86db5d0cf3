/*
 * Contract exposing a screen's action message and loaded locality as observable LiveData.
 */
package views

import androidx.lifecycle.LiveData

/** Messages the screen shows. */
interface MessageView {
    fun getActionMessage(): LiveData<String>
    fun getLoadedLocality(): LiveData<Pair<String, Boolean>>
}
