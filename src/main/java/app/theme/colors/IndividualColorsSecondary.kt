package app.theme.colors

/**
 * Fixed individual color set: the same eight colours as [BaseIndividualColors], one palette under
 * a second name, so the name stands for that object.
 */
typealias IndividualColorsSecondary = BaseIndividualColors
