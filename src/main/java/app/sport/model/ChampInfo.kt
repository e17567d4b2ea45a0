package app.sport.model

/** A sport or sub-sport as the feed answers name it. */
data class ChampInfo(val id: Long?, val name: String?)
