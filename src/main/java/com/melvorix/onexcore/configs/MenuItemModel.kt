package com.melvorix.onexcore.configs

/**
 * An entry of the main menu, as the menu's config names it. [needsBetting]: shown only while
 * betting is on; [game]: part of the in-house games section, shown only while the remote config
 * has that section on.
 */
enum class MenuItemModel(val needsBetting: Boolean = false, val game: Boolean = false) {
    POPULAR,
    DAY_EXPRESS(needsBetting = true),
    LIVE(needsBetting = true),
    LINE(needsBetting = true),
    FAST_BET(needsBetting = true),
    BET_CONSTRUCTOR(needsBetting = true),
    CYBER(needsBetting = true),
    CASINO,
    LIVE_CASINO,
    TOURNAMENTS,
    VIRTUAL(needsBetting = true),
    ONE_X_GAMES(game = true),
    ONE_X_GAMES_PROMO(game = true),
    ONE_X_GAMES_CASHBACK(game = true),
    ONE_X_GAMES_FAVORITES(game = true),
    SECURITY,
    SUPPORT,
    NEWS,
    SETTINGS,
    REFERRAL_PROGRAM,
}
