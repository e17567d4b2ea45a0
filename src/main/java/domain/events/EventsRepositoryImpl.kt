package domain.events

import gamemappers.ChampGameMapper
import gamemodels.ChampGameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ServiceGenerator

/**
 * Loads a team's events from the back end and keeps the last loaded list of each feed (live or
 * line), which [getEvents] reads and [observeEvents] follows.
 */
class EventsRepositoryImpl(private val serviceGenerator: ServiceGenerator) : EventsRepository {
    private val live = MutableStateFlow<List<ChampGameModel>>(emptyList())
    private val line = MutableStateFlow<List<ChampGameModel>>(emptyList())

    private fun events(live: Boolean) = if (live) this.live else line

    override suspend fun loadEvents(
        live: Boolean,
        teamId: Long,
        cutCoef: Boolean,
        coefView: Int,
        userId: Long,
        countryId: Int,
        zoneAllowedSportIds: List<Long>
    ) {
        val answer = serviceGenerator.getService(TeamEventsApi::class).getGames(
            if (live) "live" else "line", teamId, cutCoef, coefView, userId, countryId, zoneAllowedSportIds.joinToString(",")
        )
        events(live).value = answer.flatMap(ChampGameMapper::map)
    }

    override fun getEvents(live: Boolean): List<ChampGameModel> = events(live).value

    override fun observeEvents(live: Boolean): Flow<List<ChampGameModel>> = events(live)
}
