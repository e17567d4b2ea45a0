package tableview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager.CellLayoutManager
import org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager.ColumnHeaderLayoutManager
import tableadapter.TableAdapter

/**
 * A table that scrolls both ways: the column headers across the top, the row headers down the
 * start side, the cells between them. The cells scroll across with the column headers and down
 * with the row headers; the headers stay in view.
 */
class TableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val columnHeaderLayoutManager = ColumnHeaderLayoutManager(context)
    val rowHeaderLayoutManager = LinearLayoutManager(context)
    val cellLayoutManager = CellLayoutManager(context)

    /** The corner above the row headers, where the adapter's title cell goes. */
    val cornerView = FrameLayout(context)
    val columnHeaderRecyclerView = RecyclerView(context).apply { layoutManager = columnHeaderLayoutManager }
    val rowHeaderRecyclerView = RecyclerView(context).apply { layoutManager = rowHeaderLayoutManager }
    val cellRecyclerView = RecyclerView(context).apply { layoutManager = cellLayoutManager }

    /** The cells' views, shared by the rows. */
    internal val cellViewPool = RecyclerView.RecycledViewPool()

    /** The horizontal lists in step: the column headers and every row of cells. */
    private val horizontalLists = mutableSetOf<RecyclerView>(columnHeaderRecyclerView)
    private var syncing = false

    private val horizontalSync = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncing || dx == 0) return
            syncing = true
            horizontalLists.filter { it !== recyclerView && it.isAttachedToWindow }.forEach { it.scrollBy(dx, 0) }
            syncing = false
        }
    }

    private var adapter: TableAdapter? = null

    /** The adapter shown, if any. */
    fun getAdapter(): TableAdapter? = adapter

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(cornerView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(columnHeaderRecyclerView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            addView(rowHeaderRecyclerView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(cellRecyclerView, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        columnHeaderRecyclerView.addOnScrollListener(horizontalSync)
        syncVertically(rowHeaderRecyclerView, cellRecyclerView)
        syncVertically(cellRecyclerView, rowHeaderRecyclerView)
    }

    /** Shows [adapter]'s items. */
    fun setAdapter(adapter: TableAdapter) {
        this.adapter = adapter
        columnHeaderRecyclerView.adapter = adapter.columnHeaderAdapter
        rowHeaderRecyclerView.adapter = adapter.rowHeaderAdapter
        cellRecyclerView.adapter = adapter.cellRowsAdapter
    }

    /** Makes the horizontal list of a row of cells. */
    internal fun createRowList(): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setRecycledViewPool(cellViewPool)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addOnScrollListener(horizontalSync)
        horizontalLists += this
    }

    /** Puts a row's list at the column headers' scroll position. */
    internal fun alignRow(row: RecyclerView) {
        val first = columnHeaderLayoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val left = columnHeaderLayoutManager.findViewByPosition(first)?.left ?: 0
        (row.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(first, left)
    }

    private fun syncVertically(from: RecyclerView, to: RecyclerView) = from.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncing || dy == 0) return
            syncing = true
            to.scrollBy(0, dy)
            syncing = false
        }
    })
}
