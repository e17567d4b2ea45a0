package testing

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalFragment
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The screen [activity] shows, as [T] once its view is up; null before. */
inline fun <reified T : Fragment> shown(activity: ApplicationActivity): T? =
    (activity.supportFragmentManager.findFragmentById(R.id.container) as? T)?.takeIf { it.view != null }

/**
 * Opens cyber game [gameId] of sport [sportId] (discipline [subSportId]) by its link, as the launcher sends it, and
 * taps [tap] on the game's match line once drawn: a side's name, or the statistic button when null.
 */
fun openCyberGame(gameId: Long, sportId: Long, subSportId: Long = 0, tap: String? = null): ApplicationActivity {
    val link = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
        .putExtra("OPEN_SCREEN", ScreenType.CYBER_GAME).putExtra("GAME_ID", gameId)
        .putExtra("SPORT_ID", sportId).putExtra("subSportId", subSportId)
    val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
    val line = waitForValue("cyber game $gameId's match line") {
        shown<CyberUniversalFragment>(activity)?.matchInfoView?.takeIf { it.childCount == 3 }
    }
    val target = (0 until line.childCount).map { line.getChildAt(it) as TextView }
    (if (tap == null) target.last() else target.first { it.text.toString() == tap }).performClick()
    return activity
}

/** Opens sport game [gameId] of sport [sportId] by its link, as the launcher sends it; a finished game gives way to its statistic. */
fun openSportGame(gameId: Long, sportId: Long): ApplicationActivity {
    val link = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
        .putExtra("selected_game_id", gameId).putExtra("sportId", sportId)
    return Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
}

/**
 * Opens sport game 9001 by its link once it has finished (while it opens, its start moved back and its statistic game set
 * to [statGameId]; its own is 7001): it gives way to that game's statistic list, on which the row [title] (a block's
 * title or a line-up team's) is tapped; gives what [check] finds on what the tap opened.
 */
fun <T> withStatisticRow(title: String, statGameId: String = "7001", check: (ApplicationActivity) -> T): T {
    val game = backend.Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == 9001L }
    val (start, statistic) = game["start"] to game["statGameId"]
    try {
        game.addProperty("start", System.currentTimeMillis() / 1000 - 200 * 60)
        game.addProperty("statGameId", statGameId)
        val activity = openSportGame(9001, 1)
        val root = waitForValue("the statistic", step = FRAME) {
            shown<MainStatisticFragment>(activity)?.let { (it.requireView() as ComposeView).getChildAt(0) as? ViewRootForTest }
        }
        waitForValue("the statistic's $title", step = FRAME) {
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { it.texts() == listOf(title) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        }.config[SemanticsActions.OnClick].action!!()
        return check(activity)
    } finally {
        game.add("start", start)
        game.add("statGameId", statistic)
    }
}
