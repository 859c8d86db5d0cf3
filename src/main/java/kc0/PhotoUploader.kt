/*
 * Keeps photos waiting for upload as files in pending_photos under filesDir, listed in name order.
 * Files enter through newFile or queue, and leave through discard or upload.
 */
package kc0

import android.content.Context
import android.net.Uri
import com.zalvara.android.utils.FileRepository
import od0.MemberRepository
import retrofit2.HttpException
import java.io.File

/** The photos the member picked that wait for upload: copies in the app's files, sent one by one. */
class PhotoUploader(private val context: Context, private val repository: MemberRepository) {

    private val dir get() = File(context.filesDir, "pending_photos")

    /**
     * A missing directory gives an empty list.
     */
    fun pending(): List<File> = dir.listFiles()?.sortedBy { it.name }.orEmpty()

    /** A new file in the queue, by its content Uri for the camera to write to. */
    fun newFile(): Uri? = FileRepository.createFile(context, File(dir, "photo_${System.nanoTime()}.jpg").path)

    /** Copies the picked image [source] into the queue. */
    fun queue(source: Uri) {
        // newFile creates a uniquely named file, and the copy goes to the queue file with the same
        // name; when newFile gives null, nothing is copied.
        val target = File(newFile()?.lastPathSegment ?: return).let { File(dir, it.name) }
        context.contentResolver.openInputStream(source)?.use { input -> target.outputStream().use { input.copyTo(it) } }
    }

    /** The camera wrote nothing to [uri]: it leaves the queue. */
    fun discard(uri: Uri) {
        uri.lastPathSegment?.let { File(dir, it).delete() }
    }

    /**
     * Sends [file]; it leaves the queue once the backend took it (true) or refused it (false). A
     * failure of the network or the server throws and keeps it for a retry.
     */
    suspend fun upload(file: File): Boolean = try {
        repository.upload(file)
        file.delete()
    } catch (e: HttpException) {
        if (e.code() >= 500) throw e
        file.delete()
        false
    }
}
