package recycler

/** A row of a list with a title: the title itself, or a row showing one model. */
sealed class ListItem : DiffableItem {
    data class HeaderItem(val value: String) : ListItem()

    data class ModelItem<T>(val value: T) : ListItem()
}
