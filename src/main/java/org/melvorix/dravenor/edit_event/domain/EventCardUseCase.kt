package org.melvorix.dravenor.edit_event.domain

import app.dravenor.coupon.BetCouponView
import betevent.BetEventEditModel

/**
 * Puts a picked event into the coupon being edited: it takes the place of the coupon's event on the
 * same game, or is added when the coupon has none. The event's coefficient before, if any, is kept
 * as its old one.
 */
class EventCardUseCase(private val betCouponView: BetCouponView) {

    operator fun invoke(game: GameEventsModel, event: EventModel) {
        val previous = betCouponView.getBetEvents().firstOrNull { it.gameId == game.gameId }
        betCouponView.addBetEvent(BetEventEditModel(
            gameId = game.gameId,
            betType = event.type,
            betParam = event.param,
            timeFirstPart = game.start,
            isLive = game.isLive,
            updateCoefFormat = event.coefText,
            coef = event.coef,
            oldCoef = previous?.coef ?: event.coef,
            teams = game.teams,
            subName = event.name,
            playerHomeDescription = previous?.playerHomeDescription.orEmpty(),
            playerHomeImageId = previous?.playerHomeImageId ?: 0L,
            playerAwayImageId = previous?.playerAwayImageId ?: 0L,
        ))
    }
}
