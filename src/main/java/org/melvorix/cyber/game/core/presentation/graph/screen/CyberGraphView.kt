package org.melvorix.cyber.game.core.presentation.graph.screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import kotlin.math.abs
import org.melvorix.cyber.game.core.presentation.graph.CyberGraphDataUiModel
import org.melvorix.cyber.game.core.presentation.graph.GraphCurveHelper
import org.melvorix.cyber.game.core.presentation.graph.GraphPaints
import org.melvorix.cyber.game.core.presentation.graph.GraphType
import org.melvorix.cyber.game.core.presentation.graph.GraphValueFormatter
import org.melvorix.cyber.game.core.presentation.graph.GraphValueFormatter.formatNumber

/**
 * Draws a lead graph: the zero line in the middle, grid lines a step apart on both sides with
 * their values, the smoothed curve over game time, red (and filled red) where the red side leads,
 * blue below, and the game time of the last point.
 */
class CyberGraphView(context: Context) : View(context) {
    private val paints = GraphPaints(context)
    private var points: List<CyberGraphDataUiModel> = emptyList()
    private var graphType = GraphType.TWO_LINES
    private var stepValue = 0

    /** The labels of the last drawing: grid values top to bottom, then the game time. */
    var drawnLabels: List<String> = emptyList()
        private set

    /** Shows [points] on a grid of [graphType] with steps of [stepValue]. */
    fun setGraph(points: List<CyberGraphDataUiModel>, graphType: GraphType, stepValue: Int) {
        this.points = points
        this.graphType = graphType
        this.stepValue = stepValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty() || stepValue <= 0 || width == 0 || height == 0) return
        val right = width.toFloat()
        val centerY = height / 2f
        val lines = GraphCurveHelper.linesForType(graphType)
        val top = GraphCurveHelper.scaleStepValue(graphType, stepValue).toFloat()
        val labels = mutableListOf<String>()
        for (line in lines downTo -lines) {
            val y = centerY - line * centerY / lines
            canvas.drawLine(0f, y, right, y, paints.gridPaint)
            val label = (abs(line) * stepValue).toFloat().formatNumber()
            canvas.drawText(label, 0f, y.coerceAtLeast(-paints.textPaint.ascent()), paints.textPaint)
            labels += label
        }
        val lastSecond = points.last().timeInSeconds.value.coerceAtLeast(1L)
        val curve = points.map { PointF(it.timeInSeconds.value * right / lastSecond, centerY - it.value / top * centerY) }
        val lastX = curve.last().x
        val line = GraphCurveHelper.buildSmoothPath(curve.toMutableList(), 0f, centerY)
        val fill = Path(line).apply {
            lineTo(lastX, centerY)
            close()
        }
        canvas.save()
        canvas.clipRect(0f, 0f, right, centerY)
        canvas.drawPath(fill, paints.redFillPaint)
        canvas.drawPath(line, paints.redStrokePaint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(0f, centerY, right, height.toFloat())
        canvas.drawPath(fill, paints.blueFillPaint)
        canvas.drawPath(line, paints.blueStrokePaint)
        canvas.restore()
        val time = GraphValueFormatter.formatDuration(lastSecond)
        canvas.drawText(time, right - paints.textPaint.measureText(time), height.toFloat(), paints.textPaint)
        drawnLabels = labels + time
    }
}
