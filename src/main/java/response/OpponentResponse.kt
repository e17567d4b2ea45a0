package response

/** An opponent (a team or player with its price) as the back end sends it: id, name, its other names, coefficient. */
data class OpponentResponse(
    val id: Long?,
    val name: String?,
    val names: List<String>?,
    val coef: Double?,
)
