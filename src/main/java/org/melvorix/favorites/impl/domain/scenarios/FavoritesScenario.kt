package org.melvorix.favorites.impl.domain.scenarios

/** The app's favorites scenario, handed to MainViewModel, which calls none of its members yet. */
class FavoritesScenario
