/*
 * Lets the swipe tutorial tell its host that it has ended.
 */
package cardstack

/** A host of the swipe tutorial, told when the member has finished or skipped it. */
interface IOnDemoFinishListener {
    fun onDemoFinished()
}
