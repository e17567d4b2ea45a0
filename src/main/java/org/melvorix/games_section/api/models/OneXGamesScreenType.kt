package org.melvorix.games_section.api.models

/** The tab of the in-house games' section that is shown. */
enum class OneXGamesScreenType { ALL_GAMES, FAVORITES, PROMO, CASHBACK }
