package org.melvorix.betting.core.zip.model.bet

/** Whether a bet is on a game before its start or during it, by the back end's code. */
enum class KindEnumModel(val value: Int) {
    UNKNOWN(0),
    LINE(1),
    LIVE(2);

    companion object {
        /** The kind with the code [value]; a code the app doesn't know is [UNKNOWN]. */
        fun fromValue(value: Int): KindEnumModel = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
