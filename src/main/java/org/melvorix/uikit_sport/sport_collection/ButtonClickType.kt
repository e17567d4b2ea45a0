package org.melvorix.uikit_sport.sport_collection

/** Which chip of a [SportsCollection] was clicked: "all sports", the filter, or a sport. */
enum class ButtonClickType { ALL, FILTER, SPORT }
