package app.zentalio.logic

/**
 * Смещения по X и Y, используемые для вычисления границ корабля.
 */
class ShipOffset(val kx: Int, val ky: Int)
