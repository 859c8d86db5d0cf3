/*
 * Each reset posts a fresh object. Observers compare by identity against the value present when
 * they subscribed, so LiveData's replay of an older reset is skipped and only later resets call
 * back.
 */
package locationreset

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Tells the screens that observe it when the member's location must be set afresh. */
class LocationResetNotifier {
    private val resets = MutableLiveData<Any>()

    fun observe(owner: LifecycleOwner, onReset: () -> Unit) {
        val last = resets.value
        resets.observe(owner) { if (it !== last) onReset() }
    }

    fun notifyReset() = resets.postValue(Any())
}
