package org.galtalin.aggregator.api.domain

/** The casino's domain as other features use it: its game lists and the user's favourites. */
typealias AggregatorDomainApi = favoritesdomain.FavoritesRepository
