package gamemodels

/** Which sports have an animated zone (match tracker) and where it is loaded from. */
data class ZoneConfig(val url: String, val sportIds: Set<Long>) {
    fun zoneAvailable(sportId: Long): Boolean = url.isNotEmpty() && sportId in sportIds
}
