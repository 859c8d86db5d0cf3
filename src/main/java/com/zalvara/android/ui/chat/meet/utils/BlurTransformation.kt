/*
 * A Glide transformation that blurs by scaling down and then back up with filtering. The radius is
 * part of the disk cache key, so each radius is cached separately.
 */
package com.zalvara.android.ui.chat.meet.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs an image by scaling it down by [radius] times the blur factor and back up (filtered). */
class BlurTransformation(context: Context, private val radius: Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The shrink factor is four times the radius and never below 1, e.g. radius 2 on a 400x300
        // output gives a 50x37 intermediate bitmap.
        val factor = (radius * 4).coerceAtLeast(1f)
        val small = Bitmap.createScaledBitmap(toTransform, (outWidth / factor).toInt().coerceAtLeast(1), (outHeight / factor).toInt().coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update("blur$radius".toByteArray())
}
