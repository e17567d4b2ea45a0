package games.empty.adapter

import recycler.DiffableItem

/** The placeholder row shown when the special event has no games of the user's teams. */
data object EmptyGamesUiModel : DiffableItem
