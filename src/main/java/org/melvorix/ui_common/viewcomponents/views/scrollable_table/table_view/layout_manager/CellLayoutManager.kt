package org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays out a table's rows of cells one under another. */
class CellLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
