package org.melvorix.ui_common.viewcomponents.imageview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that scales its image to fill its width and height and crops the bottom, keeping the top in view. */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val image = drawable ?: return changed
        val width = image.intrinsicWidth
        val height = image.intrinsicHeight
        if (width > 0 && height > 0) {
            val scale = maxOf((r - l).toFloat() / width, (b - t).toFloat() / height)
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return changed
    }
}
