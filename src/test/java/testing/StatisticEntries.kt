package testing

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalFragment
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
