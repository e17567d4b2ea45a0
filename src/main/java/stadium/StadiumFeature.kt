package stadium

/**
 * The stadium (venue) feature, as the cycling menu's graph takes it: handed to that graph, which
 * calls none of its members (they come with the screens that use them).
 */
class StadiumFeature {
    private val stadiumRepository = StadiumRepository()

    fun getStadiumRepository(): StadiumRepository = stadiumRepository
}
