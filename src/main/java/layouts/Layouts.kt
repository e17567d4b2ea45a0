package layouts

import org.example.client.R

/** The layouts of the scrollable table. */
object Layouts {
    /** The table's corner cell, above the row headers. */
    val tournament_table_title_cell: Int = R.layout.tournament_table_title_cell

    /** A balance row of the balance dialog. */
    val change_balance_item: Int = R.layout.change_balance_item

    /** The title row of the balance dialog. */
    val change_balance_header: Int = R.layout.change_balance_header
}
