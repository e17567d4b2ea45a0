package tableadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tableholder.TableViewHolder
import tableitem.TableItem
import tableview.TableView

/**
 * Feeds a [TableView]: its column headers, row headers and the cells of each row, each made and
 * bound by the subclass by view type. With [hasTitleCell] the corner above the row headers holds
 * the title cell the subclass makes.
 */
abstract class TableAdapter(open var tableView: TableView, private val hasTitleCell: Boolean) {

    private var columns: List<TableItem> = emptyList()
    private var rows: List<TableItem> = emptyList()
    private var cells: List<List<TableItem>> = emptyList()

    abstract fun createCellViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder
    abstract fun bindCellViewHolder(holder: TableViewHolder, cellItemModel: TableItem, columnPosition: Int, rowPosition: Int)
    abstract fun createRowHeaderViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder
    abstract fun bindRowHeaderViewHolder(holder: TableViewHolder, rowHeaderItemModel: TableItem, rowPosition: Int)
    abstract fun createColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder
    abstract fun bindColumnHeaderViewHolder(holder: TableViewHolder, columnHeaderItemModel: TableItem, columnPosition: Int)

    /** The corner cell for [cell]; none by default. */
    open fun createTitleCell(parent: ViewGroup, cell: TableItem): View? = null

    open fun getCellItemViewType(columnPosition: Int, rowPosition: Int): Int = 0
    open fun getRowHeaderItemViewType(position: Int): Int = 0
    open fun getColumnHeaderItemViewType(position: Int): Int = 0

    /** The row (its header's item) at [position]. */
    fun getRowItem(position: Int): TableItem = rows[position]

    /** The cell of [rowPosition] in [columnPosition]. */
    fun getCellItem(columnPosition: Int, rowPosition: Int): TableItem = cells[rowPosition][columnPosition]

    val rowCount: Int get() = rows.size
    val columnCount: Int get() = columns.size

    /**
     * Shows [columnHeaders], [rowHeaders] and each row's [cells] (one list a row, one cell a column)
     * and, with a title cell, [titleCell] in the corner.
     */
    fun setAllItems(columnHeaders: List<TableItem>, rowHeaders: List<TableItem>, cells: List<List<TableItem>>, titleCell: TableItem? = null) {
        require(cells.size == rowHeaders.size && cells.all { it.size == columnHeaders.size }) { "Each row needs one cell a column" }
        columns = columnHeaders
        rows = rowHeaders
        this.cells = cells
        tableView.cornerView.removeAllViews()
        if (hasTitleCell && titleCell != null) createTitleCell(tableView.cornerView, titleCell)?.let(tableView.cornerView::addView)
        columnHeaderAdapter.notifyDataSetChanged()
        rowHeaderAdapter.notifyDataSetChanged()
        cellRowsAdapter.notifyDataSetChanged()
    }

    internal val columnHeaderAdapter = object : RecyclerView.Adapter<TableViewHolder>() {
        override fun getItemCount() = columns.size
        override fun getItemViewType(position: Int) = getColumnHeaderItemViewType(position)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createColumnHeaderViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: TableViewHolder, position: Int) = bindColumnHeaderViewHolder(holder, columns[position], position)
    }

    internal val rowHeaderAdapter = object : RecyclerView.Adapter<TableViewHolder>() {
        override fun getItemCount() = rows.size
        override fun getItemViewType(position: Int) = getRowHeaderItemViewType(position)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createRowHeaderViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: TableViewHolder, position: Int) = bindRowHeaderViewHolder(holder, rows[position], position)
    }

    /** The rows of cells: each a horizontal list of its cells. */
    internal val cellRowsAdapter = object : RecyclerView.Adapter<TableViewHolder>() {
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TableViewHolder(tableView.createRowList())
        override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
            val row = holder.itemView as RecyclerView
            row.adapter = RowCellsAdapter(position)
            tableView.alignRow(row)
        }
    }

    private inner class RowCellsAdapter(private val rowPosition: Int) : RecyclerView.Adapter<TableViewHolder>() {
        override fun getItemCount() = columns.size
        override fun getItemViewType(position: Int) = getCellItemViewType(position, rowPosition)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createCellViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: TableViewHolder, position: Int) =
            bindCellViewHolder(holder, cells[rowPosition][position], position, rowPosition)
    }
}
