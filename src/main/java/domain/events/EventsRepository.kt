/*
 * Contract for champ game events split by a live flag: a suspending load taking user, country and
 * allowed-sport filters, a one-shot read and an observable Flow.
 */
package domain.events

import gamemodels.ChampGameModel
import kotlinx.coroutines.flow.Flow

interface EventsRepository {
    suspend fun loadEvents(
        live: Boolean,
        teamId: Long,
        cutCoef: Boolean,
        coefView: Int,
        userId: Long,
        countryId: Int,
        zoneAllowedSportIds: List<Long>
    )

    fun getEvents(live: Boolean): List<ChampGameModel>

    fun observeEvents(live: Boolean): Flow<List<ChampGameModel>>
}
