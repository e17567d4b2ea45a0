/*
 * Shows a scrollable row of text tabs, one TextView per model, and keeps one model marked as
 * selected. Each change of tabs, selection or style ends in draw, which restyles every child by
 * matching the indexes of row and tabs. A tap selects its tab first and then calls the listener,
 * so the listener already sees selectedTabModel updated.
 */
package C01

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tabs; the selected one is bold and, in the filled style, boxed. Tapping a tab selects it and tells the listener. */
class TabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context).also { addView(it) }
    private var tabs: List<TabModel> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    /** The style the tabs were last drawn in. */
    var currentTabsStyle: TabsStyle? = null
        private set

    /** The selected tab; null before one is. */
    var selectedTabModel: TabModel? = null
        private set

    fun setTabsStyle(style: TabsStyle) {
        currentTabsStyle = style
        draw()
    }

    fun setTabs(tabs: List<TabModel>) {
        // Selection is carried over by position, not by id. If the old tab at index 2 was
        // selected, the new list's index 2 is selected, whatever it is. If the new list has two
        // tabs or fewer, getOrNull gives null and nothing is selected.
        val selectedPosition = selectedTabModel?.let { this.tabs.indexOf(it) } ?: -1
        this.tabs = tabs
        selectedTabModel = tabs.getOrNull(selectedPosition)
        row.removeAllViews()
        tabs.forEachIndexed { position, tab ->
            row.addView(TextView(context).apply {
                text = if (tab.count > 0) "${tab.title} (${tab.count})" else tab.title
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { setSelectedTab(position); listener?.invoke(position) }
            })
        }
        draw()
    }

    fun setSelectedTab(position: Int) {
        selectedTabModel = tabs.getOrNull(position)
        draw()
    }

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun draw() {
        for (i in 0 until row.childCount) {
            val selected = tabs[i] == selectedTabModel
            (row.getChildAt(i) as TextView).apply {
                setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                isSelected = selected
                // Unselected tabs are dimmed to 0.6 in the filled style and before any style is
                // set; in the outlined style every tab stays fully opaque.
                alpha = if (selected || currentTabsStyle == TabsStyle.OUTLINED) 1f else UNSELECTED_ALPHA
            }
        }
    }

    private companion object {
        const val PADDING = 24
        const val UNSELECTED_ALPHA = 0.6f
    }
}
