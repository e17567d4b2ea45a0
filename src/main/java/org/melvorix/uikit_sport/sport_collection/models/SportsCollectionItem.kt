package org.melvorix.uikit_sport.sport_collection.models

/** A sport chip of a sports collection; [selected] draws it as the chosen one. */
data class SportsCollectionItem(val id: Long, val name: String, val selected: Boolean)
