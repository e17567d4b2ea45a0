package org.melvorix.betting.core.zip.model.zip

/** An outcome of a coupon as the back end priced it: its current coefficient and state. */
data class BetZip(
    val gameId: Long,
    val sportId: Long,
    val groupId: Long,
    val type: Long,
    val param: Double,
    val coef: Double,
    val coefView: String,
    val name: String,
    val blocked: Boolean,
    val changed: Boolean,
) {
    companion object {
        /** No outcome: nothing picked yet. */
        fun empty() = BetZip(0, 0, 0, 0, 0.0, 0.0, "", "", blocked = false, changed = false)
    }
}
