package placeholders

import uikit.PlaceholderUiModel

/** Makes the placeholder a list item shows while its pictures load. */
object PlaceholderFactory {
    fun create(visible: Boolean): PlaceholderUiModel = PlaceholderUiModel(visible)
}
