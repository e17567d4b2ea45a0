package org.melvorix.betting.core.zip.domain.model

/** The feed a game list comes from: games before their start (line) or under way (live). */
enum class FeedKind { LINE, LIVE }
