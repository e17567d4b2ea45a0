package geo

/** A country: the back end's id for it and its ISO code. */
data class Country(
    val id: Int,
    val code: String,
)
