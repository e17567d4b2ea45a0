package uikit

/** The placeholder of a list item: whether it is shown while the item's pictures load. */
data class PlaceholderUiModel(val visible: Boolean)
