/*
 * Stores a scores model under its game id through the event repository, without checking either
 * argument.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import scores.ScoresModel

class SaveScoresUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(gameId: Long, scoresModel: ScoresModel) {
        couponRepository.saveScores(gameId, scoresModel)
    }
}
