/*
 * Flattens categories with games into one list of Title and GameRow rows, then diffs new lists
 * against old ones through Diff. Rows are plain LinearLayouts built in code, and binding finds
 * their views by child index.
 */
package searchadapter

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import categories.CategoryWithGamesModel
import org.example.client.R
import org.galtalin.aggregator.api.model.Game

/**
 * The search's list: each category's title, then its games, each with a favourite button. A
 * game's click opens it, its button switches its favourite mark; a title's click names its
 * category and title to [onSearchPartUpdate].
 */
class AggregatorSearchAdapter(
    private val onGameClick: (Game) -> Unit,
    private val onSearchPartUpdate: (Long, String) -> Unit,
    private val onFavoriteClick: (Game) -> Unit,
) : ListAdapter<AggregatorSearchAdapter.Row, AggregatorSearchAdapter.RowHolder>(Diff) {

    /** Shows [items] (none for null) and calls [committed] once the list shows them. */
    fun setItems(items: List<CategoryWithGamesModel>?, committed: () -> Unit) {
        // A null list becomes an empty one, which clears the list; the callback runs only after
        // the new rows are committed.
        submitList(rowsOf(items.orEmpty())) { committed() }
    }

    /** Shows [items] at once, without waiting for the difference to be worked out. */
    fun replaceItems(items: List<CategoryWithGamesModel>) {
        // Submitting null first drops the current rows, so the next list is shown at once instead
        // of being diffed against them.
        submitList(null)
        submitList(rowsOf(items))
    }

    /**
     * Categories A with two games and B with none give Title A, GameRow, GameRow, Title B; an
     * empty category still gets its title.
     */
    private fun rowsOf(items: List<CategoryWithGamesModel>): List<Row> =
        items.flatMap { category -> listOf(Row.Title(category)) + category.games.map { Row.GameRow(it) } }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Row.Title) TITLE else GAME

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With width 0 and weight 1, the text fills whatever the button leaves. It is always
            // child 0, which binding relies on.
            addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Only game rows get a button, at child 1. Binding reads that index only for GameRow,
            // which holds because the view type follows the row's kind.
            if (viewType == GAME) addView(Button(parent.context).apply { setText(R.string.aggregator_game_favorite) })
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Every bind sets the listeners anew, so a recycled holder never keeps the click of the
        // row it showed before.
        val text = holder.row.getChildAt(0) as TextView
        when (val row = getItem(position)) {
            is Row.Title -> {
                text.text = row.category.title
                holder.row.setOnClickListener { onSearchPartUpdate(row.category.categoryId, row.category.title) }
            }
            is Row.GameRow -> {
                text.text = row.game.name
                holder.row.setOnClickListener { onGameClick(row.game) }
                holder.row.getChildAt(1).setOnClickListener { onFavoriteClick(row.game) }
            }
        }
    }

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    /** A line of the list. */
    sealed interface Row {
        data class Title(val category: CategoryWithGamesModel) : Row
        data class GameRow(val game: Game) : Row
    }

    private object Diff : DiffUtil.ItemCallback<Row>() {
        /**
         * Titles match by category id and games by game id. A title never matches a game, so a row
         * that changes kind is removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = when {
            oldItem is Row.Title && newItem is Row.Title -> oldItem.category.categoryId == newItem.category.categoryId
            oldItem is Row.GameRow && newItem is Row.GameRow -> oldItem.game.id == newItem.game.id
            else -> false
        }

        /**
         * Both row kinds are data classes, so any changed field of the category or game rebinds
         * the row.
         */
        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    }

    private companion object {
        const val TITLE = 0
        const val GAME = 1
    }
}
