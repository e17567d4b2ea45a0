package sportmodels

/** A sport as the sports list gives it: its [sport] with the background its game screens show. */
data class SportSimpleModel(val sport: Sport) {

    /** A sport's id, name and background image address. */
    data class Sport(val id: Long, val name: String, val background: String)
}
