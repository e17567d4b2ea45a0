package testing

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.history.presentation.BetHistoryFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Opens the app by the history shortcut, as the launcher does; the activity once its history lists the bets. */
fun openHistory(): ApplicationActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).setAction(ShortcutType.HISTORY_SHORTCUT.actionId)
    return Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get().also { it.historyRows() }
}

/** The history screen that [this] shows, once its view is there. */
fun ApplicationActivity.history(): BetHistoryFragment = waitForValue("the history screen") {
    (supportFragmentManager.findFragmentById(R.id.container) as? BetHistoryFragment)?.takeIf { it.view != null }
}

/** The texts of the history's rows, once it has listed them (or said why not). */
fun ApplicationActivity.historyRows(): List<String> = waitForValue("the history's rows") {
    val view = history().requireView()
    val rows = view.requireViewById<LinearLayout>(R.id.bet_history_rows)
    if (rows.childCount > 0 || view.requireViewById<TextView>(R.id.bet_history_message).text.isNotEmpty()) {
        (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    } else null
}

/** The history's notice, once it is [text]. */
fun ApplicationActivity.waitForNotice(text: String) =
    waitFor("the notice $text") { history().requireView().requireViewById<TextView>(R.id.bet_history_message).text.toString() == text }

/** Taps the row of the bet [betId], once listed. */
fun ApplicationActivity.tapBet(betId: String) = waitForValue("the row of $betId") {
    val rows = history().requireView().requireViewById<LinearLayout>(R.id.bet_history_rows)
    (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { (it as TextView).text.startsWith("No. $betId ") }
}.performClick()

/** Taps the history's control [id]. */
fun ApplicationActivity.tapControl(id: Int) {
    history().requireView().requireViewById<View>(id).performClick()
}

/** The dialog on top once it offers a list or has a title. */
fun latestDialog(): AlertDialog = waitForValue("a dialog") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }

/** The items that the dialog on top offers. */
fun dialogItems(): List<String> = shadowOf(latestDialog()).items.orEmpty().map { it.toString() }

/** Taps the item [text] of the dialog on top. */
fun tapDialogItem(text: String) {
    val items = dialogItems()
    check(text in items) { "$text is not among $items" }
    shadowOf(latestDialog()).clickOnItem(items.indexOf(text))
}
