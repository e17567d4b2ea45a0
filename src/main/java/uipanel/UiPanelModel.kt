package uipanel

/** A scrollable table's panel: its column titles and a row a line (the row's title, then a cell a column). */
data class UiPanelModel(val columns: List<String>, val rows: List<UiPanelRow>)

/** A row of [UiPanelModel]: its title and its cells in column order. */
data class UiPanelRow(val title: String, val cells: List<String>)
