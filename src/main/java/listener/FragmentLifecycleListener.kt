/*
 * A pair of callbacks for objects tied to the time a fragment is resumed.
 */
package listener

/** Told when its fragment resumes and pauses. */
interface FragmentLifecycleListener {
    fun onResumeHook()
    fun onPauseHook()
}
