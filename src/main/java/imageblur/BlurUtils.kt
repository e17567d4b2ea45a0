/*
 * Makes a blurred copy of a bitmap. It may shrink the bitmap first, copies its pixels into an ARGB
 * int array, then averages each pixel with its neighbours along every row and down every column. A
 * new ARGB_8888 bitmap is built from the result. The column pass reads the row pass's output, so
 * each pixel ends up as the mean of a square around it.
 */
package imageblur

import android.graphics.Bitmap

/** Blurs pictures for covers. */
object BlurUtils {

    /**
     * A blurred copy of [bitmap]: scaled down by [scale] first when it is above 0 (a cheaper and
     * softer blur), then box-blurred with [radius] pixels across and down.
     */
    fun blur(bitmap: Bitmap, radius: Int, scale: Float): Bitmap {
        // Only a scale strictly between 0 and 1 shrinks the image, and the result keeps the
        // smaller size; for example, 100×50 at 0.5 gives 50×25.
        val source = if (scale > 0f && scale < 1f) {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1),
                true,
            )
        } else {
            bitmap
        }
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val across = boxBlur(pixels, width, height, radius, horizontal = true)
        val down = boxBlur(across, width, height, radius, horizontal = false)
        return Bitmap.createBitmap(down, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean): IntArray {
        val out = IntArray(pixels.size)
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (position in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                for (offset in -radius..radius) {
                    val p = position + offset
                    // Neighbours past the line's ends are skipped, so edge pixels average fewer
                    // samples: radius 2 at position 0 averages positions 0..2, count 3.
                    if (p !in 0 until length) continue
                    val color = pixels[if (horizontal) line * width + p else p * width + line]
                    a += color ushr 24; r += color shr 16 and 0xFF; g += color shr 8 and 0xFF; b += color and 0xFF
                    count++
                }
                out[if (horizontal) line * width + position else position * width + line] =
                    (a / count shl 24) or (r / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
        return out
    }
}
