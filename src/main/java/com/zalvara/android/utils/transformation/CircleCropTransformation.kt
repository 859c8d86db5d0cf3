/*
 * A Picasso transformation that scales a photo to a square and draws it as a bordered circle.
 */
package com.zalvara.android.utils.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops a photo to a circle of [size] px with a white border of [borderWidth] px. */
class CircleCropTransformation(private val size: Int, private val borderWidth: Int = 0) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val scaled = Bitmap.createScaledBitmap(source, size, size, true)
        // The source is recycled only when scaling made a new bitmap, because createScaledBitmap
        // can return the source itself when sizes already match.
        if (scaled !== source) source.recycle()
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() })
        val photo = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // White disc first, then the photo in a smaller circle over it: size 100 and border 4
        // leave a photo of radius 46 inside a 4 px ring.
        canvas.drawCircle(radius, radius, radius - borderWidth, photo)
        scaled.recycle()
        return output
    }

    /**
     * The key names size and border, so Picasso caches each variant apart.
     */
    override fun key() = "circle_crop_${size}_$borderWidth"
}
