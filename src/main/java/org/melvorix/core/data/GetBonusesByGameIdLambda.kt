/*
 * Returns the cached bonuses unless remote is true or the cache is empty; in those cases it loads
 * them with a token through getBonusesAndSave.
 */
package org.melvorix.core.data

import org.melvorix.games_section.api.models.GameBonus

internal suspend fun getBonusesByGameIdLambda(remote: Boolean, impl: GamesRepositoryImpl, gameId: Long): List<GameBonus> {
        return if (!remote && !impl.gamesDataSource.getBonuses().isEmpty()) impl.gamesDataSource.getBonuses() else impl.tokenRefresher.runWithToken { token -> impl.getBonusesAndSave(token, gameId) }
    }
