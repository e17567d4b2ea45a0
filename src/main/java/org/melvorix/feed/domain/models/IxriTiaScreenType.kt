package org.melvorix.feed.domain.models

/** Which sports feed a screen shows: the pre-match line or the live events. */
enum class IxriTiaScreenType {
    LINE_GROUP,
    LIVE_GROUP,
}
