package heroroles

/** The LoL hero roles the best-heroes block filters by; [ALL] shows every hero. */
object HeroRoles {
    const val ALL = "all"
    fun all(): List<String> = listOf(ALL, "top", "jungle", "mid", "bot", "support")
}
