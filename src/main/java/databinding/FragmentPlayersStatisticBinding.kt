/*
 * Binds the players statistic screen's root LinearLayout and looks up its five parts by id; the
 * table, tabs and selector are all typed as LinearLayout.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `fragment_players_statistic.xml`: team tabs, column selector, table, progress and message. */
class FragmentPlayersStatisticBinding private constructor(
    private val root: LinearLayout,
    val teamTabs: LinearLayout,
    val sortSelector: LinearLayout,
    val table: LinearLayout,
    val progress: ProgressBar,
    val message: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Fails at bind time when the view is not a LinearLayout or any of the five ids is
         * missing, rather than later when a field is used.
         */
        fun bind(view: View): FragmentPlayersStatisticBinding = FragmentPlayersStatisticBinding(
            view as LinearLayout,
            view.requireViewById(R.id.playersTeamTabs),
            view.requireViewById(R.id.playersSortSelector),
            view.requireViewById(R.id.playersTable),
            view.requireViewById(R.id.playersProgress),
            view.requireViewById(R.id.playersMessage),
        )
    }
}
