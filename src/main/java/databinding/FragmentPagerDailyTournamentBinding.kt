package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The view binding of `fragment_pager_daily_tournament.xml`: the daily tournament's page. */
class FragmentPagerDailyTournamentBinding private constructor(private val root: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /** Throws when [view] is not the page's root. */
        fun bind(view: View): FragmentPagerDailyTournamentBinding =
            FragmentPagerDailyTournamentBinding(view as? FrameLayout ?: throw NullPointerException("Missing required view: root"))
    }
}
