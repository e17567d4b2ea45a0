package layouts

import org.example.client.R

/** The layouts of the scrollable table. */
object Layouts {
    /** The table's corner cell, above the row headers. */
    val tournament_table_title_cell: Int = R.layout.tournament_table_title_cell
}
