package app.zentalio.logic

import app.zentalio.model.ShipPosition
import org.melvorix.zentalio.presentation.ShipOrientationEnum

/**
 * Определяет ориентацию корабля по списку клеток.
 */
object ShipOrientationResolver {
    /**
     * Возвращает вертикальную ориентацию, если список не пуст и у первой и последней клеток
     * одинаковая координата Y, иначе горизонтальную.
     *
     * @param shipList список клеток корабля
     * @return вертикальная или горизонтальная ориентация корабля
     */
    fun resolveOrientation(shipList: List<ShipPosition>): ShipOrientationEnum {
        var orientation: ShipOrientationEnum = ShipOrientationEnum.HORIZONTAL_SHIP
        // Equal Y means the cells run along X. A single cell also counts as vertical, and an empty
        // list stays horizontal.
        if (shipList.isNotEmpty() && shipList.first().y == shipList.last().y) {
            orientation = ShipOrientationEnum.VERTICAL_SHIP
        }
        return orientation
    }
}
