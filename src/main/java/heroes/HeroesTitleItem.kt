package heroes

import recycler.DiffableItem

/** The column titles of the popular heroes table: hero, picks, wins. */
data class HeroesTitleItem(val name: String, val pick: String, val wins: String) : DiffableItem
