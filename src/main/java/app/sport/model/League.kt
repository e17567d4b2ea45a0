package app.sport.model

/** A top championship's league. */
data class League(val id: Long?, val name: String?, val image: String?)
