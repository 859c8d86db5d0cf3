/*
 * Builds view models from a lambda and casts the result to the requested class, which throws when
 * the two differ.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a screen's view model with [create], when its store has none yet. */
class ViewModelFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(create())!!
}
