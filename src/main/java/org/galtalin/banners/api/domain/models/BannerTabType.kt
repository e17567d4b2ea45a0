package org.galtalin.banners.api.domain.models

/** The tabs of a lottery's page: the user's ticket list, or the tickets by the lottery's games. */
enum class BannerTabType {
    TAB_TICKET_LIST_CATEGORY,
    TAB_TICKET_GAMES_CATEGORY,
}
