package org.melvorix.games_section.api.models

/** The promo group of the in-house games that a link opens; UNKNOWN when the link names none. */
enum class OneXGamesPromoType {
    UNKNOWN,
    LUCKY_WHEEL,
    BONUS,
    DAILY_QUEST,
    DAILY_TOURNAMENT,
    WEEKLY_REWARD,
}
