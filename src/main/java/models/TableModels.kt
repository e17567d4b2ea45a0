package models

import tableitem.TableItem

/** A table's column header with its [title]. */
data class ColumnHeaderModel(val title: String) : TableItem

/** A row with a [title] (e.g. a team at its [position]) on the theme's colour [backgroundAttr]. */
data class RowHeaderItemModel(val id: Long, val position: Int, val title: String, val backgroundAttr: Int) : TableItem

/** A row that names the section of rows under it. */
data class SectionRowModel(val title: String) : TableItem

/** A row of icons [height] pixels tall; its cells take the same height. */
data class IconRowModel(val height: Int) : TableItem

/** A row shown while the table's rows load. */
object PlaceholderRowModel : TableItem

/** An empty row that spaces two groups of rows. */
object SpacerRowModel : TableItem

/** A cell of a table's row. */
sealed class CellModel : TableItem {

    /** A line across a section row, [height] pixels thick. */
    data class DividerCellModel(val height: Int) : CellModel()

    /** A value on the theme's colour [backgroundAttr]. */
    data class TextCellModel(val text: String, val backgroundAttr: Int) : CellModel()

    /** A value in the theme's colour [textColorAttr] (e.g. a team's points) on [backgroundAttr]. */
    data class StyledTextCellModel(val text: String, val textColorAttr: Int, val backgroundAttr: Int) : CellModel()

    /** A cell with nothing in it (a placeholder row's). */
    object EmptyCellModel : CellModel()

    /** A cell of an icon row, [height] pixels tall. */
    data class HeightCellModel(val height: Int) : CellModel()

    /** A cell of a spacer row. */
    object SpacerCellModel : CellModel()
}
