// Stand-in for the card SDK's image loader (MoEngage cards, which no registry serves): decodes a
// card's image from its address off the main thread, keeps it in memory when the card's image
// config asks, and hands the bitmap with the view's dimensions to the callback.
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import cardmodel.ImageConfig
import coremodel.ImageDimensions
import logger.Logger
import java.net.URL
import kotlin.concurrent.thread

class CardImageLoader {
    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        viewDimensions: ImageDimensions,
        imageConfig: ImageConfig,
        callback: (ImageView, Bitmap, ImageDimensions) -> Unit
    ) {
        thread {
            try {
                val bitmap = cache.get(url) ?: URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    ?.also { if (imageConfig.cache) cache.put(url, it) }
                if (bitmap != null) callback(imageView, bitmap, viewDimensions)
            } catch (e: Exception) {
                Logger.error("CardImageLoader loadImage() : $url", e)
            }
        }
    }

    private companion object {
        val cache = LruCache<String, Bitmap>(20)
    }
}
