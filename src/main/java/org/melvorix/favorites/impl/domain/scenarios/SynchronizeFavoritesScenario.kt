package org.melvorix.favorites.impl.domain.scenarios

/** The app's synchronize favorites scenario, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SynchronizeFavoritesScenario
