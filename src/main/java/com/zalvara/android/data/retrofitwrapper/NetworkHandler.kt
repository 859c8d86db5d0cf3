/*
 * Turns a Retrofit call into a Resource by running it synchronously.
 */
package com.zalvara.android.data.retrofitwrapper

import com.google.gson.Gson
import retrofit2.Call

/** Runs a call on the calling thread and wraps its outcome; an error body gives header and message. */
class NetworkHandler<T>(private val call: Call<T>) {

    fun handle(): Resource<T> = try {
        val response = call.execute()
        if (response.isSuccessful) Resource.success(response.body())
        else {
            // The error body is parsed as Resource.Error; unreadable JSON gives null, and the
            // fallbacks below apply.
            val error = response.errorBody()?.string()?.let {
                runCatching { Gson().fromJson(it, Resource.Error::class.java) }.getOrNull()
            }
            // A 404 with no readable body gives a null header and the message "Something went
            // wrong (404)".
            Resource.error(error?.header, error?.message ?: "Something went wrong (${response.code()})", shortcode = error?.message_shortcode)
        }
    } catch (e: Exception) {
        // Any thrown failure, including IO errors, becomes an ERROR with a null header.
        Resource.error(null, e.message ?: "Network error")
    }
}
