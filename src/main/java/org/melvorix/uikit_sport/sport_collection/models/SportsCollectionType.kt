package org.melvorix.uikit_sport.sport_collection.models

/** The chip shape of a sports collection: small or large rectangles, of [heightDp] height. */
enum class SportsCollectionType(val heightDp: Int) { RECTANGLE_S(32), RECTANGLE_L(48) }
