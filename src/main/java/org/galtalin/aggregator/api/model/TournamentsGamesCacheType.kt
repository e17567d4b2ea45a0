package org.galtalin.aggregator.api.model

/** Which screen's page of a tournament's games is kept: the tournament's own list or its top games. */
enum class TournamentsGamesCacheType { GAMES, TOP_GAMES }
