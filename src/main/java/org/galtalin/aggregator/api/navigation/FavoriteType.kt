package org.galtalin.aggregator.api.navigation

/** The list of the favourites tab: the user's favourite games or the games last viewed. */
enum class FavoriteType { FAVORITE, VIEWED }
