/*
 * Holds the paints a graph view draws with: a text paint, a grid paint, and a stroke and a fill
 * paint in each of blue and red. Each paint is built on first access and then reused. The stroke
 * width, the text size, and the grid and text colors come from the context's resources.
 */
package org.melvorix.cyber.game.core.presentation.graph

import android.content.Context
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import kotlin.LazyThreadSafetyMode
import uikit.ColorRes
import uikit.DimenRes

class GraphPaints(private val context: Context) {

    companion object

    val strokeWidth: Float = context.resources.getDimensionPixelOffset(DimenRes.size_1)
        .toFloat()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must not be first read from two
     * threads at once.
     */
    val textPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
        createTextPaint()
    }

    val gridPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        createGridPaint()
    }

    val blueStrokePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        createBlueStrokePaint()
    }

    val blueFillPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        createBlueFillPaint()
    }

    val redStrokePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        createRedStrokePaint()
    }

    val redFillPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        createRedFillPaint()
    }

    /**
     * Read only when each colored paint is created, so reassigning it later changes only paints
     * not yet accessed. CornerPathEffect rounds path corners with a 15 px radius, softening the
     * joints between line segments.
     */
    var pathEffect = CornerPathEffect(15f)

    /**
     * Fill paints leave anti-aliasing off, unlike their stroke counterparts.
     */
    private fun createRedFillPaint(): Paint {
        return Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
            pathEffect = this@GraphPaints.pathEffect
        }
    }

    private fun createRedStrokePaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = this@GraphPaints.strokeWidth
            pathEffect = this@GraphPaints.pathEffect
        }
    }

    private fun createBlueFillPaint(): Paint {
        return Paint().apply {
            color = Color.BLUE
            style = Paint.Style.FILL
            pathEffect = this@GraphPaints.pathEffect
        }
    }

    private fun createBlueStrokePaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = Color.BLUE
            style = Paint.Style.STROKE
            strokeWidth = this@GraphPaints.strokeWidth
            pathEffect = this@GraphPaints.pathEffect
        }
    }

    /**
     * Keeps the default fill style; its stroke width applies when lines are drawn with it.
     */
    private fun createGridPaint(): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, ColorRes.white_5)
            strokeWidth = this@GraphPaints.strokeWidth
        }
    }

    private fun createTextPaint(): TextPaint {
        return TextPaint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, ColorRes.white_50)
            textSize = context.resources.getDimensionPixelOffset(DimenRes.size_10)
                .toFloat()
        }
    }
}
