/*
 * Contract for screens that render action results and reset their error state.
 */
package views

import com.zalvara.android.data.retrofitwrapper.Resource

/** Takes action results whose errors the screen shows. */
interface ErrorView {
    fun onActionResult(state: Resource<*>)
    fun clearState()
}
