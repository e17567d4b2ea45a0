package org.melvorix.ui_common.viewcomponents.views.scrollable_table.table_view.layout_manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays out a table's column headers side by side. */
class ColumnHeaderLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
