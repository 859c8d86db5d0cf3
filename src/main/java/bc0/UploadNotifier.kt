/*
 * Callbacks that report an upload's start, its progress as current out of total, its completion
 * and its failure.
 */
package bc0

/** Tells the member how a background upload goes. */
interface UploadNotifier {
    fun start()
    fun update(current: Int, total: Int)
    fun finish()
    fun fail()
}
