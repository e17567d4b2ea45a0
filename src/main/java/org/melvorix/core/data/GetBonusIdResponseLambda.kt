/*
 * Fetches the raw bonus id response for a game using a token the caller supplies, passing null as
 * the free-bet sum.
 */
package org.melvorix.core.data

import org.melvorix.games_section.api.models.GameBonusType
import responses.BaseResponse

internal suspend fun getBonusIdResponseLambda(impl: GamesRepositoryImpl, gameId: Long, bonusType: GameBonusType, token: String): BaseResponse<BonusIdResponse> {
    val gamesApi = impl.gamesApiProvider.invoke()
    val bonusType2 = bonusType.toInt()
    return gamesApi.getBonusId(token, gameId, bonusType2, null)
}
