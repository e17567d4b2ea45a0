package org.melvorix.feed.domain.models

/** The time window a feed is limited to: none, or a period the user picked. */
enum class TimeFilter { NOT, CUSTOM_DATE }
