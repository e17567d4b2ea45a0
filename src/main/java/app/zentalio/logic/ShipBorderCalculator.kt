package app.zentalio.logic

import app.zentalio.model.ShipPosition
import org.melvorix.zentalio.presentation.ShipOrientationEnum
import org.melvorix.zentalio.presentation.views.ShipsView

/**
 * Вычисляет границы области вокруг корабля для блокировки соседних клеток.
 */
object ShipBorderCalculator {
    /**
     * Возвращает предыдущую координату, не меньше 0.
     */
    fun previousCoordinate(coordinate: Int): Int =
        when (coordinate) {
            0 -> coordinate
            else -> coordinate - 1
        }

    /**
     * Вычисляет границы зоны вокруг корабля по заданным координатам.
     *
     * @param firstShipPosition первая позиция корабля
     * @param view параметры корабля
     * @return границы области вокруг корабля
     */
    fun calculateBorders(firstShipPosition: ShipPosition, view: ShipsView): ShipBorders {
        val x: Int = firstShipPosition.x
        val y: Int = firstShipPosition.y
        // This is the opposite axis mapping from ShipPlacementValidator: horizontal extends along
        // y here.
        val shipOffset: ShipOffset = getInverseOffset(view.orientation)
        val xBoneMax: Int = getEndCoordinate(x, shipOffset.kx, view.shipPartCount)
        val yBoneMax: Int = getEndCoordinate(y, shipOffset.ky, view.shipPartCount)
        val xBoneMin: Int = previousCoordinate(x)
        val yBoneMin: Int = previousCoordinate(y)

        // Constructor order is min X, max X, min Y, max Y, and the max values are exclusive.
        return ShipBorders(xBoneMin, xBoneMax, yBoneMin, yBoneMax)
    }

    /**
     * Возвращает обратное смещение по X и Y для указанной ориентации корабля.
     */
    fun getInverseOffset(orientation: ShipOrientationEnum): ShipOffset =
        when (orientation) {
            ShipOrientationEnum.HORIZONTAL_SHIP -> ShipOffset(0, 1)
            ShipOrientationEnum.VERTICAL_SHIP -> ShipOffset(1, 0)
        }

    /**
     * Вычисляет конечную координату для корабля по одной оси.
     *
     * @param coordinate начальная координата
     * @param offset смещение на одну клетку
     * @param shipPartCount длина корабля
     */
    fun getEndCoordinate(
        coordinate: Int,
        offset: Int,
        shipPartCount: Int
    ): Int {
        val end: Int = coordinate + offset * shipPartCount
        // There is no end > 10 branch, so such ends fall to coordinate + 2. For 8 with length 3,
        // end is 11 and the result is 10.
        return when {
            end == 10 && offset == 1 -> end
            end < 10 && offset == 1 -> end + 1
            coordinate == 9 && offset == 0 -> coordinate + 1
            else -> coordinate + 2
        }
    }
}
