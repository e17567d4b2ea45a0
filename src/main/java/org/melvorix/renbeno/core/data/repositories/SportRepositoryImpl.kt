/*
 * Streams one sport's name out of the names map kept by the game screen's local source.
 */
package org.melvorix.renbeno.core.data.repositories

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource
import sport.SportRepository

/** Reads the sports' names that the game screen's [localDataSource] keeps. */
class SportRepositoryImpl(
    private val localDataSource: SportLocalDataSource,
    private val coroutineDispatchers: CoroutineDispatchers,
) : SportRepository {
    /**
     * Nothing is emitted while the map lacks sportId, and after that only changes are: with names
     * {5 to A}, sportName(5) gives A once, and adding sport 6 later gives nothing new; the lookup
     * runs on the default dispatcher.
     */
    override fun sportName(sportId: Long): Flow<String> =
        localDataSource.names.map { it[sportId] }.filterNotNull().distinctUntilChanged()
            .flowOn(coroutineDispatchers.default())
}
