package matchcount

import androidx.annotation.ColorInt
import org.example.client.R
import recycler.DiffableItem
import resources.ResourceManager

/** The maps' count block: its text, which map is selected (kept within the maps) and the selected tab's colour. */
data class MatchesCountItem(val title: String, val count: Int, val selectedMapIndex: Int, @ColorInt val selectedTabColor: Int) : DiffableItem

/** Adds the count block of [count] maps; nothing when there are none. */
fun MutableList<DiffableItem>.addCount(
    count: Int,
    resourceManager: ResourceManager,
    selectedMapIndex: Int,
    selectedTabColor: Int,
) {
    if (count <= 0) return
    add(MatchesCountItem(resourceManager.getString(R.string.stats_maps_count, count), count, selectedMapIndex.coerceIn(0, count - 1), selectedTabColor))
}
