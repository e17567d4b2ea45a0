package org.melvorix.remoteconfig.domain.models

/** The tabs of the popular screen, as the remote config names them. */
enum class PopularTabType { TOP, SPORT, CYBER, AGGREGATOR, ONE_X_GAMES }
