/*
 * Hosts a TableView in a real activity, connects GalleVelAdapter with a click callback, and feeds
 * it 12 columns plus four index-aligned rows: a section, two team rows and a spacer. After the
 * main looper binds, the test reads the row-header recycler and each row's own cell recycler. It
 * then clicks one row header and scrolls one cell row to check the values TableScrollHelper
 * reports.
 */
package app.tournament.table

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.table.TableScrollHelper
import attrs.Attrs
import dimens.Dimens
import models.CellModel
import models.ColumnHeaderModel
import models.RowHeaderItemModel
import models.SectionRowModel
import models.SpacerRowModel
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tableitem.TableItem
import tableview.TableView

/** The standings table: rows with their cells in step with the column headers, section and spacer rows, a row's click. */
@RunWith(RobolectricTestRunner::class)
class GalleVelAdapterTest {

    @Test
    fun theTableShowsEachRowsCellsScrollsInStepAndReportsTheClickedRow() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val table = TableView(activity)
        // Attached full size to the activity so its recycler views lay out and lay out their
        // children.
        activity.addContentView(table, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Collects every item the adapter passes to its click callback.
        val clicked = mutableListOf<TableItem>()
        val adapter = GalleVelAdapter(table) { clicked += it }
        table.setAdapter(adapter)

        // Twelve column headers, "C1" to "C12".
        val columns = (1..12).map { ColumnHeaderModel("C$it") }
        // Going by the expected texts, the row header shows the second argument and then the name,
        // as in "1Alpha".
        val alpha = RowHeaderItemModel(1L, 1, "Alpha", Attrs.uikitBackground)
        val beta = RowHeaderItemModel(2L, 2, "Beta", R.attr.uikitStaticWhite)
        // The rows line up by index with the cell lists below: section, Alpha, Beta, spacer.
        val rows = listOf(SectionRowModel("Group A"), alpha, beta, SpacerRowModel)
        // Row 0 holds dividers of height 3, row 1 holds "a0" to "a11", row 2 holds styled "b0" to
        // "b11", and row 3 holds spacers.
        val cells = listOf(
            columns.map { CellModel.DividerCellModel(3) },
            columns.mapIndexed { i, _ -> CellModel.TextCellModel("a$i", Attrs.uikitBackground) },
            columns.mapIndexed { i, _ -> CellModel.StyledTextCellModel("b$i", Attrs.uikitSecondary, Attrs.uikitBackgroundGroup) },
            columns.map { CellModel.SpacerCellModel },
        )
        adapter.setAllItems(columns, rows, cells, ColumnHeaderModel(""))
        // Lets the adapters bind before any view is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The section and team headers are checked by text; the spacer header at index 3 is
        // checked only by height.
        assertEquals(listOf("Group A", "1Alpha", "2Beta"), (0..2).map { texts(table.rowHeaderRecyclerView.getChildAt(it)) })
        // a white background is applied as any other colour
        assertEquals(Color.WHITE, (table.rowHeaderRecyclerView.getChildAt(2).background as ColorDrawable).color)
        assertEquals("a0", texts(row(table, 1).getChildAt(0)))
        assertEquals("b1", texts(row(table, 2).getChildAt(1)))
        // The divider cell's height is the model's 3, used as pixels.
        assertEquals(3, row(table, 0).getChildAt(0).layoutParams.height)
        val spacerHeight = activity.resources.getDimensionPixelSize(Dimens.size_36)
        // Spacer rows get size_36 both in the row header and in their cells.
        assertEquals(spacerHeight, table.rowHeaderRecyclerView.getChildAt(3).layoutParams.height)
        assertEquals(spacerHeight, row(table, 3).getChildAt(0).layoutParams.height)
        // The empty corner header is given zero height.
        assertEquals(0, table.cornerView.getChildAt(0).layoutParams.height)

        table.rowHeaderRecyclerView.getChildAt(2).performClick()
        // Clicking Beta's header reports Beta's own model and nothing else.
        assertEquals(listOf<TableItem>(beta), clicked)

        val scroll = TableScrollHelper(table)
        assertEquals(0, scroll.getFirstVisibleColumn())
        val cellWidth = activity.resources.getDimensionPixelSize(R.dimen.table_cell_width)
        // Scrolls Alpha's cells by 2.5 cell widths; with a 100 px cell that is 250 px.
        row(table, 1).scrollBy(cellWidth * 2 + cellWidth / 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Columns 0 and 1 are now fully out of view, so the first visible column is 2.
        assertEquals(2, scroll.getFirstVisibleColumn())
        // Half of column 2 is hidden, so the header offset is minus half a cell, -50 with the 100
        // px example.
        assertEquals(-cellWidth / 2, scroll.getHeaderScrollOffset())
        // Beta's row was not scrolled directly, yet it now starts at "b2", so the rows scroll
        // together.
        assertEquals("b2", texts(row(table, 2).getChildAt(0)))
    }

    /**
     * getChildAt counts visible children, not adapter positions; that is the same here because all
     * four rows fit on screen. Each child is the row's own cell RecyclerView.
     */
    private fun row(table: TableView, position: Int) = table.cellRecyclerView.getChildAt(position) as RecyclerView

    /** The texts of [view]'s text views, joined. */
    private fun texts(view: android.view.View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
