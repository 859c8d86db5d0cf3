/*
 * Two gallery pickers share one GET_CONTENT image intent and one result parser. The parser turns
 * several picks held in clipData, or a single data Uri, into strings, and gives null when the pick
 * is cancelled or no intent comes back.
 */
package imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Picks images from the device's gallery, up to the limit given; the result is their content Uris. */
class MultipleImagePickerContract : ActivityResultContract<Int, Array<String>?>() {
    /**
     * Only whether input is above 1 reaches the picker, as EXTRA_ALLOW_MULTIPLE.
     */
    override fun createIntent(context: Context, input: Int) = pickIntent().putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input > 1)

    override fun parseResult(resultCode: Int, intent: Intent?) = uris(resultCode, intent)
}

/** Picks one image from the device's gallery; the result is its content Uri. */
class SingleImagePickerContract : ActivityResultContract<Unit, Array<String>?>() {
    override fun createIntent(context: Context, input: Unit) = pickIntent()

    override fun parseResult(resultCode: Int, intent: Intent?) = uris(resultCode, intent)
}

private fun pickIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

private fun uris(resultCode: Int, intent: Intent?): Array<String>? {
    if (resultCode != Activity.RESULT_OK || intent == null) return null
    val clip = intent.clipData
    // clipData is checked first because multiple picks arrive there, while a single pick may set
    // only data. E.g. three picks give an array of three Uri strings.
    return if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri.toString() } else intent.data?.let { arrayOf(it.toString()) }
}
