package universalstatistic

/** A cyber game's discipline statistic: the stage's title and its maps, in the order played. */
data class UniversalStatisticModel(
    val title: String,
    val maps: List<Map>,
) {
    /** A map: its name, both sides' score, and whether it is played out. */
    data class Map(val number: Int, val name: String, val scoreOne: Int, val scoreTwo: Int, val finished: Boolean)
}
