package m50

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

/** Shows a loaded bitmap in an image view: with(context).from(bitmap).into(view). */
class BitmapComposer private constructor(private val context: Context, private val bitmap: Bitmap?) {

    fun from(bitmap: Bitmap) = BitmapComposer(context, bitmap)

    fun into(view: ImageView) = view.setImageDrawable(BitmapDrawable(context.resources, bitmap))

    companion object {
        @JvmStatic
        fun with(context: Context) = BitmapComposer(context, null)
    }
}
