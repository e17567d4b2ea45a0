package org.galtalin.aggregator.api.domain.exceptions

/** The user's favourites list is full, so no game can be added to it. */
class FavoritesLimitException : RuntimeException("The favourites list is full")
