package org.melvorix.ui_common.viewcomponents.recycler.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around a list's items: [leftDecoration] and [rightDecoration] on every item, and
 * [betweenDecoration] between items along [orientation] (0 horizontal, 1 vertical).
 */
class SpacingItemDecoration(
    private val leftDecoration: Int = 0,
    private val rightDecoration: Int = 0,
    private val betweenDecoration: Int = 0,
    private val orientation: Int = 1,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.left = leftDecoration + if (orientation == 0 && !first) betweenDecoration else 0
        outRect.right = rightDecoration
        outRect.top = if (orientation == 1 && !first) betweenDecoration else 0
    }
}
