/*
 * Declares checking, holding and releasing a lock around running work.
 */
package lock

/** Something that can be held while a piece of work runs and released when it ends. */
interface Lockable {
    fun isLocked(): Boolean
    fun lock()
    fun release()
}
