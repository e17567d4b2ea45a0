package topchamps

import org.melvorix.feed.popular.data.PopularFeedRepository
import yo.LiveGameModel

/** Loads the events of the top championships across all sports and keeps them for the first screen. */
class TopChampEventsUseCase(private val popularFeedRepository: PopularFeedRepository) {
    @Volatile
    private var events: List<LiveGameModel> = emptyList()

    /** The kept events, empty before the first load. */
    fun events(): List<LiveGameModel> = events

    suspend operator fun invoke(): List<LiveGameModel> =
        popularFeedRepository.getTopGames(sportId = null, count = COUNT).also { events = it }

    private companion object {
        const val COUNT = 20
    }
}
