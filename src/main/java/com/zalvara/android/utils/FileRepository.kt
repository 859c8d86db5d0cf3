/*
 * Creates files on disk and hands them out as FileProvider content URIs, and opens streams over
 * such URIs. createFile makes sure the file and its parent directories exist, recreating it empty
 * on request. It then returns the file's FileProvider URI, or null if any step throws. Both
 * getFileProviderUri overloads build the same authority by appending a string resource to a fixed
 * package prefix, and both return null for a null argument. The stream helpers open the given URI
 * through the context's content resolver.
 */
package com.zalvara.android.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.odiashaadi.android.R
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class FileRepository {

    companion object {

        fun createFile(context: Context, filepath: String, deleteExisting : Boolean = false): Uri? {
            try {
                var file: File

                file = File(filepath)
                if (file.exists()) {
                    if (deleteExisting) {
                        // An existing file is left as it is unless deleteExisting is true, in
                        // which case it is replaced by an empty one.
                        file.delete()
                        file.createNewFile()
                    }
                } else {
                    // parent directory: the path without its last segment
                    var dirpath = filepath.split("/").dropLast(1).joinToString(separator = "/")
                    val dir = File(dirpath)
                    dir.mkdirs()
                    file.createNewFile()
                }
                return getFileProviderUri(context, file)

            } catch (e: java.lang.Exception) {
                // Any exception, from file creation or from the URI lookup, is printed and turned
                // into a null return.
                e.printStackTrace()
            }
            return null
        }

        fun getFileProviderUri(context: Context, filePath: String?): Uri? {
            return filePath?.let {
                FileProvider.getUriForFile(
                    context,
                    "com.odiashaadi.android" + context.getString(R.string.file_provider_name),
                    File(filePath)
                )
            }
        }

        @Throws(FileNotFoundException::class)
        fun inputStream(context: Context, contentUri: Uri): InputStream? {
            return context.contentResolver.openInputStream(contentUri)
        }

        @Throws(FileNotFoundException::class)
        fun outputStream(context: Context, contentUri: Uri): OutputStream? {
            return context.contentResolver.openOutputStream(contentUri)
        }

        fun getFileProviderUri(context: Context, file: File?): Uri? {
            return file?.let {
                FileProvider.getUriForFile(
                    context,
                    "com.odiashaadi.android" + context.getString(R.string.file_provider_name),
                    file
                )
            }
        }
    }

}
