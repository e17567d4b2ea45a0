package slotmodels

/** A winning line of a slot game: the symbols' indices in reel order, and what the line pays ([coefficient] times the bet). */
data class SlotCombination(val symbols: List<Int>, val coefficient: Double)

/** A slot game's paytable: its winning lines. */
data class SlotCombinationTable(val combinations: List<SlotCombination>) {
    /** What the line [symbols] pays, times the bet: its combination's coefficient, 0 when it wins nothing. */
    fun coefficientOf(symbols: List<Int>): Double = combinations.firstOrNull { it.symbols == symbols }?.coefficient ?: 0.0
}
