package com.melvorix.config.domain.model.settings

/** The parts of the app that have an onboarding tip. */
enum class OnboardingSections {
    OFFICE,
    BET_CONSCTRUCTOR,
    FINBET,
    PROMO_COUPONE,
    CYBER_SPORT,
    GAME_SCREEN,
    STATISTICS_RATING,
    INSIGHTS,
    SWIPE_X,
    MENU_TAB_AGGREGATOR,
    AGGREGATOR_SLOTS,
    LIVE_AGGREGATOR,
    AGGREGATOR_PROMO,
    AGGREGATOR_TOURNAMENTS,
    TOTO,
    POPULAR_OLD_OS,
}
