/*
 * Defines the table item variants: square or rounded text, an image, or a titled item; every
 * variant exposes its colour type through one shared property.
 */
package calnovex

import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableItemTypeColored

sealed interface TableItemUiModel {
    /**
     * Readable on any variant without a when; the text variants forward it from their own type
     * field.
     */
    val tableItemTypeColored: TableItemTypeColored

    data class SquareTableItemUiModel(
        val text: String,
        val type: TableItemTypeColored
    ) : TableItemUiModel { override val tableItemTypeColored get() = type }

    data class RoundedTableItemUiModel(
        val text: String,
        val type: TableItemTypeColored
    ) : TableItemUiModel { override val tableItemTypeColored get() = type }

    data class Image(
        val image: String,
        override val tableItemTypeColored: TableItemTypeColored
    ) : TableItemUiModel

    sealed interface TableItemWithTitle : TableItemUiModel {
        val title: String

        /**
         * Its title is its text, so both read the same string.
         */
        data class LongTitleTableItemUiModel(
            val text: String,
            val type: TableItemTypeColored
        ) : TableItemWithTitle { override val title get() = text; override val tableItemTypeColored get() = type }

        data class Short(
            override val title: String,
            override val tableItemTypeColored: TableItemTypeColored
        ) : TableItemWithTitle
    }
}
