/*
 * Uploads every queued photo one after another and returns how many succeeded out of how many were
 * queued. A failed upload does not stop the loop: a false return only leaves the photo uncounted,
 * while an exception also marks the result as needing a retry.
 */
package ee0

import kc0.PhotoUploader

/** Uploads the photos that wait in the queue, reporting each one's turn. */
class SyncUnUploadNewMemberPhotos(private val uploader: PhotoUploader) {

    class Params(val progress: (Int, Int) -> Unit)

    /** [needsRetry]: some failed for the network or the server and stay queued. */
    data class Result(val uploadedCount: Int, val totalCount: Int, val needsRetry: Boolean) {
        /**
         * An empty queue gives 0 of 0, which counts as complete. A false return leaves the result
         * incomplete but still successful.
         */
        val isComplete get() = uploadedCount == totalCount
        val isSuccess get() = !needsRetry
    }

    suspend fun execute(params: Params): Result {
        val files = uploader.pending()
        var uploaded = 0
        var retry = false
        files.forEachIndexed { index, file ->
            params.progress(index, files.size)
            try {
                if (uploader.upload(file)) uploaded++
            } catch (e: Exception) {
                retry = true
            }
        }
        return Result(uploaded, files.size, retry)
    }
}
