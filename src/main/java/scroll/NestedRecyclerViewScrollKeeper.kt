package scroll

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll positions of lists nested in a recycled row, by the row's key, so a row bound
 * again shows its list where the user left it.
 */
class NestedRecyclerViewScrollKeeper {
    private val states = mutableMapOf<String, Parcelable>()

    /** Saves where [recyclerView] is scrolled to under [key]. */
    fun saveScrollState(key: String, recyclerView: RecyclerView) {
        recyclerView.layoutManager?.onSaveInstanceState()?.let { states[key] = it }
    }

    /** Scrolls [recyclerView] back to the position saved under [key], if there is one. */
    fun restoreScrollState(key: String, recyclerView: RecyclerView) {
        states[key]?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }
}
