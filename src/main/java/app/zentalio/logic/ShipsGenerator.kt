/*
 * Randomly lays out a list of ships on one shared 10x10 int matrix, where 1 marks a ship cell.
 * placeShipRandomly picks an orientation and a start, tryPlaceShip checks that the bordered area
 * around that start fits the field and holds no ship, and only then placeShip marks the cells and
 * appends their positions to the view's direction list.
 */
package app.zentalio.logic

import app.zentalio.model.ShipPosition
import kotlin.math.floor
import org.melvorix.zentalio.presentation.ShipOrientationEnum
import org.melvorix.zentalio.presentation.views.ShipsView

/**
 * Случайно расставляет корабли на поле 10x10.
 */
object ShipsGenerator {

    fun previousCoordinate(coordinate: Int): Int =
        when (coordinate) {
            0 -> coordinate
            else -> coordinate - 1
        }

    // Случайное число от 0 до range включительно
    fun randomInt(range: Int): Int =
        floor(Math.random() * (range + 1)).toInt()

    fun getOrientationOffset(orientation: ShipOrientationEnum): ShipOffset =
        when (orientation) {
            ShipOrientationEnum.HORIZONTAL_SHIP -> ShipOffset(0, 1)
            ShipOrientationEnum.VERTICAL_SHIP -> ShipOffset(1, 0)
        }

    fun getEndCoordinate(coordinate: Int,
                                  offset: Int,
                                  shipPartCount: Int): Int {
        // Example: a horizontal ship of length 4 from y=3 gives end 7, returned as 8, so the scan
        // covers 2..7, which is the ship plus one cell on each side.
        val end: Int = coordinate + offset * shipPartCount
        return when {
            end == 10 && offset == 1 -> end
            end < 10 && offset == 1 -> end + 1
            // On the axis with offset 0 the range is one cell on either side, and from 9 it stops
            // at 10 to stay inside the field.
            coordinate == 9 && offset == 0 -> coordinate + 1
            else -> coordinate + 2
        }
    }

    /**
     * Scans the half-open rectangle from fromX until toX and fromY until toY, and returns true at
     * the first cell marked 1.
     */
    fun hasShipInArea(
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
        matrix: Array<IntArray>): Boolean {
        for(x in fromX until toX) {
            for(y in fromY until toY) {
                if(matrix[x][y] == 1) return true
            }
        }
        return false
    }

    //Отмечаем клетки корабля на поле и добавляем их координаты в корабль
    fun placeShip(xStart: Int, yStart: Int, view: ShipsView,
                  matrix: Array<IntArray>) {
        var x: Int = xStart
        var y: Int = yStart
        for(i in 0 until view.shipPartCount) {
            matrix[x][y] = 1
            view.direction.add(
                ShipPosition(x, y)
            )
            when (view.orientation) {
                ShipOrientationEnum.HORIZONTAL_SHIP -> y += 1
                ShipOrientationEnum.VERTICAL_SHIP -> x += 1
            }
        }
    }

    fun tryPlaceShip(xStart: Int, yStart: Int, view: ShipsView,
                     matrix: Array<IntArray>): Boolean {
        val shipOffset: ShipOffset = getOrientationOffset(view.orientation)
        val xBoneMin: Int = previousCoordinate(xStart)
        val xBoneMax: Int = getEndCoordinate(xStart, shipOffset.kx, view.shipPartCount)
        val yBoneMin: Int = previousCoordinate(yStart)
        val yBoneMax: Int = getEndCoordinate(yStart, shipOffset.ky, view.shipPartCount)
        return when {
            // Any area past the field is rejected, and a bordered area touching an earlier ship is
            // refused, which keeps ships from touching, diagonals included.
            xBoneMax > 10 || yBoneMax > 10 -> false
            hasShipInArea(xBoneMin, yBoneMin, xBoneMax, yBoneMax, matrix) ->
                false
            else -> {
                placeShip(xStart, yStart, view, matrix)
                true
            }
        }
    }

    // Повторяет попытку со случайными ориентацией и позицией, пока корабль не будет размещён
    fun placeShipRandomly(view: ShipsView, matrix: Array<IntArray>) {
        // randomInt(1) yields 0 or 1, so either orientation is picked with even odds.
        view.orientation = when (randomInt(1)) {
            0 -> ShipOrientationEnum.HORIZONTAL_SHIP
            else -> ShipOrientationEnum.VERTICAL_SHIP
        }
        val x: Int
        val y: Int
        when (view.orientation) {
            ShipOrientationEnum.HORIZONTAL_SHIP -> {
                x = randomInt(9)
                // The start along the ship's length is at most 10 - shipPartCount, so its last
                // cell is at most 9.
                y = randomInt(10 - view.shipPartCount)
            }
            ShipOrientationEnum.VERTICAL_SHIP -> {
                x = randomInt(10 - view.shipPartCount)
                y = randomInt(9)
            }
        }
        // Each failure retries by recursion with a new random orientation and start until
        // tryPlaceShip succeeds.
        if (!tryPlaceShip(x, y, view, matrix)) placeShipRandomly(
            view,
            matrix
        )
    }


    fun createEmptyMatrix(): Array<IntArray> = Array(10) { IntArray(10) }

    /**
     * Ships are placed in list order on a new matrix, and each view's orientation and direction
     * are written in place.
     */
    fun placeAllShips(shipViewList: MutableList<ShipsView>){
        val matrix = createEmptyMatrix()
        shipViewList.forEach {
            placeShipRandomly(it, matrix)
        }
    }
}
