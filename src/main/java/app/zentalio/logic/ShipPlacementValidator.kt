package app.zentalio.logic

import app.zentalio.model.ShipPosition
import org.melvorix.zentalio.presentation.ShipOrientationEnum
import org.melvorix.zentalio.presentation.SquareBlockStatusEnum
import org.melvorix.zentalio.presentation.views.ShipsView
import org.melvorix.zentalio.presentation.views.SquareView

/**
 * Проверяет возможность размещения корабля.
 */
object ShipPlacementValidator {
    /**
     * Проверяет, можно ли разместить корабль на указанных координатах.
     *
     * @param firstShipPosition позиция первой клетки корабля
     * @param view параметры корабля
     * @param squares игровое поле как список квадратов
     * @return true, если позиция свободна
     */
    fun isValidPlacement(
        firstShipPosition: ShipPosition,
        view: ShipsView,
        squares: List<SquareView>
    ): Boolean {
        val x: Int = firstShipPosition.x
        val y: Int = firstShipPosition.y
        // Horizontal extends along y (ky = 1), as ShipsGenerator places it; the other axis gets only a one-cell margin.
        val shipOffset: ShipOffset = getOrientationOffset(view.orientation)
        val xBoneMax: Int = getEndCoordinate(x, shipOffset.kx, view.shipPartCount)
        val yBoneMax: Int = getEndCoordinate(y, shipOffset.ky, view.shipPartCount)
        val xBoneMin: Int = previousCoordinate(x)
        val yBoneMin: Int = previousCoordinate(y)

        // Bounds are exclusive ends from getEndCoordinate; above 10 the ship leaves the field,
        // checked only for multi-cell ships.
        return when {
            xBoneMax > 10 && view.shipPartCount != 1 -> false
            yBoneMax > 10 && view.shipPartCount != 1 -> false
            else -> isAreaFree(xBoneMin, yBoneMin, xBoneMax, yBoneMax, squares)
        }
    }

    /**
     * Проверяет, свободна ли указанная область от кораблей.
     *
     * @param fromX начальная X-координата
     * @param fromY начальная Y-координата
     * @param toX конечная X-координата
     * @param toY конечная Y-координата
     * @param squares игровое поле как список квадратов
     * @return true, если в области нет ни одного заблокированного квадрата
     */
    fun isAreaFree(
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
        squares: List<SquareView>
    ): Boolean {
        // An empty range (from >= to) skips the loops and reports the area free.
        for (i in fromX until toX) {
            for (j in fromY until toY) {
                // Поле 10x10 хранится в списке построчно
                if (squares[i * 10 + j].squareStatus == SquareBlockStatusEnum.SHIP_BLOCKED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Возвращает предыдущую координату, не меньше 0.
     */
    fun previousCoordinate(coordinate: Int): Int =
        when (coordinate) {
            // Clamping at 0 keeps the margin from indexing row or column -1.
            0 -> coordinate
            else -> coordinate - 1
        }

    /**
     * Возвращает смещение по X и Y для указанной ориентации корабля.
     */
    fun getOrientationOffset(orientation: ShipOrientationEnum): ShipOffset =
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
        // The result is an exclusive end that includes one margin cell. For x=3 and length 4, end
        // is 7 and the result is 8, so cells 2..7 are scanned around the ship at 3..6. Across the
        // axis, 4 gives 6, and 9 gives 10 to stay on the field.
        val end: Int = coordinate + offset * shipPartCount
        return when {
            end == 10 && offset == 1 -> end
            end < 10 && offset == 1 -> end + 1
            end > 10 && offset == 1 -> end + 1
            coordinate == 9 && offset == 0 -> coordinate + 1
            else -> coordinate + 2
        }
    }
}
