/*
 * Provides one single-thread executor, so background tasks run one at a time in the order they are
 * submitted.
 */
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background thread. */
class AppExecutors {
    private val background = Executors.newSingleThreadExecutor()
    fun background(): Executor = background
}
