package adapter

/** An item of a screen's list: the diffable item the lists' adapters take. */
typealias UiItem = recycler.DiffableItem
