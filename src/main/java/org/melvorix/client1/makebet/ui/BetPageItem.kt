/*
 * Describes the pages of the bet screen. Each page pairs a bet mode and a title key with the game
 * and bet info it acts on, and each of the three subclasses fixes which mode and title its page
 * gets.
 */
package org.melvorix.client1.makebet.ui

import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.domain.betting.api.models.BetMode
import strings.ErrorMessageKey

/**
 * Sealed, so a when over the three subclasses needs no else branch.
 */
sealed class BetPageItem(
    val titleResId: Int,
    val betMode: BetMode,
    val singleBetGame: SingleBetGame,
    val betInfo: BetInfo
) {
    class SimpleBetItem(singleBetGame: SingleBetGame, betInfo: BetInfo) :
        BetPageItem(ErrorMessageKey.bet_type_simple, BetMode.SIMPLE, singleBetGame, betInfo)

    class PromoBetItem(singleBetGame: SingleBetGame, betInfo: BetInfo) :
        BetPageItem(ErrorMessageKey.bet_type_promo, BetMode.PROMO, singleBetGame, betInfo)

    class AutoBetItem(singleBetGame: SingleBetGame, betInfo: BetInfo) :
        BetPageItem(ErrorMessageKey.bet_type_coeff, BetMode.AUTO, singleBetGame, betInfo)
}
