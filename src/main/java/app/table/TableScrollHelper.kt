/*
 * Reads the horizontal scroll state of a TableView's column header: which column is first visible
 * and how far its view is shifted.
 */
package app.table

import androidx.recyclerview.widget.LinearLayoutManager
import org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager.CellLayoutManager
import org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager.ColumnHeaderLayoutManager
import tableview.TableView

public class TableScrollHelper(
    private val tableView: TableView
) {
    /**
     * The layout managers are read once at construction, so later calls use these captured
     * instances.
     */
    private val cellLayoutManager: CellLayoutManager = tableView.cellLayoutManager
    private val rowHeaderLayoutManager: LinearLayoutManager = tableView.rowHeaderLayoutManager
    private val columnHeaderLayoutManager: ColumnHeaderLayoutManager = tableView.columnHeaderLayoutManager

    public fun getFirstVisibleColumn(): Int {
        return columnHeaderLayoutManager.findFirstVisibleItemPosition()
    }

    public fun getHeaderScrollOffset(): Int {
        val view = columnHeaderLayoutManager.findViewByPosition(
            columnHeaderLayoutManager.findFirstVisibleItemPosition(),
        )
        // Gives the left edge of the first visible header view, which is negative when it is
        // partly scrolled off (30 px hidden gives -30), or 0 when no view exists at that position.
        return view?.left ?: 0
    }
}
