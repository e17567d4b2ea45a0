/*
 * Computes axis step sizes and turns data points into a smooth Path. buildSmoothPath samples each
 * segment through interpolateClamped, which runs the cubic interpolate. It falls back to a
 * straight line whenever the curve would leave the range between the segment's end values, so flat
 * runs stay flat and peaks are not overshot.
 */
package org.melvorix.cyber.game.core.presentation.graph

import android.graphics.Path
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object GraphCurveHelper {

    /**
     * For example, step 250 with FOUR_LINES gives 1000.
     */
    fun scaleStepValue(graphType: GraphType, stepValue: Int): Int {
        return stepValue * linesForType(graphType)
    }

    fun linesForType(graphType: GraphType): Int = when (graphType) {
        GraphType.TWO_LINES -> 2
        GraphType.FOUR_LINES -> 4
    }

    /**
     * Chooses a power-of-ten magnitude, then a base from 25 to 250: 3500 gives magnitude 10 and
     * base 100, so 1000, while 750 gives 200.
     */
    fun computeStepSize(maxValue: Float): Int {
        val magnitude = when {
            maxValue <= 1_000f -> 1
            maxValue <= 10_000f -> 10
            maxValue <= 100_000f -> 100
            else -> 1000
        }

        val base = when {
            maxValue <= 100f * magnitude -> 25
            maxValue <= 200f * magnitude -> 50
            maxValue <= 400f * magnitude -> 100
            maxValue <= 600f * magnitude -> 150
            maxValue <= 800f * magnitude -> 200
            else -> 250
        }

        return base * magnitude
    }

    /**
     * Mutates the caller's list, adding the start point at index 0 and one extra point at the end;
     * an empty list is left as it is.
     */
    fun buildSmoothPath(
        points: MutableList<PointF>,
        startX: Float,
        startY: Float
    ): Path {
        val path = Path()
        if (points.isEmpty()) return path

        points.add(0, PointF(startX, startY))
        path.moveTo(startX, startY)

        // extra trailing point so the last segment has a following neighbour
        points.add(
            PointF(
                points.last().x + abs(points[points.lastIndex - 1].x - points.last().x),
                points[points.lastIndex - 1].y
            )
        )

        val smoothingFactor = 0.7f

        // Each pass draws from points[i-1] to points[i], so the extra point is only ever a
        // neighbour. Start (0,100) with one point (50,80) adds (100,100) and draws a single
        // segment.
        for (i in 1 until points.size - 1) {
            // The first segment uses the start point as its own predecessor.
            val pPrev = if (i == 1) points[0] else points[i - 2]
            val p0 = points[i - 1]
            val p1 = points[i]
            val pNext = points[i + 1]

            val steps = 10
            for (s in 1..steps) {
                // t = 0 is skipped because the path already sits at the segment start; at t = 1
                // the result lands exactly on p2.
                val t = s / steps.toFloat()

                val interpolatedX = interpolateClamped(
                    t = t,
                    p0 = pPrev.x,
                    p1 = p0.x,
                    p2 = p1.x,
                    p3 = pNext.x,
                    tension = smoothingFactor
                )

                val interpolatedY = interpolateClamped(
                    t = t,
                    p0 = pPrev.y,
                    p1 = p0.y,
                    p2 = p1.y,
                    p3 = pNext.y,
                    tension = smoothingFactor
                )

                path.lineTo(interpolatedX, interpolatedY)
            }
        }

        return path
    }

    fun interpolateClamped(
        t: Float,
        p0: Float,
        p1: Float,
        p2: Float,
        p3: Float,
        tension: Float
    ): Float {
        val interpolated = interpolate(t, p0, p1, p2, p3, tension)
        val min = min(p1, p2)
        val max = max(p1, p2)

        return if (interpolated < min || interpolated > max) {
            // fallback → линейная интерполяция
            p1 + t * (p2 - p1)
        } else {
            interpolated
        }
    }


    fun interpolate(
        t: Float,
        p0: Float,
        p1: Float,
        p2: Float,
        p3: Float,
        tension: Float
    ): Float {
        val t2 = t * t
        val t3 = t2 * t

        // With tension 0.7, each tangent is 0.15 times the gap between the segment's outer
        // neighbours.
        val m1 = (1 - tension) * (p2 - p0) / 2f
        val m2 = (1 - tension) * (p3 - p1) / 2f

        return (2 * t3 - 3 * t2 + 1) * p1 +
                (t3 - 2 * t2 + t) * m1 +
                (-2 * t3 + 3 * t2) * p2 +
                (t3 - t2) * m2
    }
}
