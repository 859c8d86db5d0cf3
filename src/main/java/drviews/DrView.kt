/*
 * Implemented by DrSceneView, whose release cancels its running countdown timer.
 */
package drviews

/** A view of the daily recommendations tab's scenes; release stops what it runs. */
interface DrView {
    fun release()
}
