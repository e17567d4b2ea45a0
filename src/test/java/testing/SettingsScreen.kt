package testing

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import java.time.Duration
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The link that opens the settings screen, as the launcher sends it. */
fun settingsLink(): Intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("SHOW_SETTINGS", true)

/** The settings tabs that the settings screen on [activity] shows, once drawn. */
fun settingsTabs(activity: ApplicationActivity): SettingsTabsFragment = waitForValue("the settings tabs", step = FRAME) {
    val main = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainSettingsFragment
    (main?.childFragmentManager?.findFragmentById(R.id.settings_content) as? SettingsTabsFragment)?.takeIf { it.view != null }
}

/** The settings rows (each row's texts, merged) that the tabs draw. */
fun SettingsTabsFragment.rows(): List<SemanticsNode> {
    val root = (requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) != null }
}

/** Every text the tabs draw, row or not. */
fun SettingsTabsFragment.drawnTexts(): List<String> {
    val root = (requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts() }
}

/** Scrolls the page's list of rows (as a swipe does) to the row titled [title]. */
private fun SettingsTabsFragment.scrollTo(title: String) {
    val index = viewModel.state.value.tabs.first().items.indexOfFirst { item ->
        when (item) {
            is Xa.WithSubTitleTabsUiModel -> item.title == title
            is Xa.SimpleCellTabsUiModel -> item.title == title
            is Ua.LogOutUiModel -> item.title == title
            is Xa.WithStateStatusTabsUiModel -> item.title == title
            else -> false
        }
    }
    if (index < 0) return
    val root = (requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        ?.let { list -> list.config[SemanticsActions.ScrollToIndex].action?.invoke(index) }
}

/** A row's texts, e.g. its title and the value under it. */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the row titled [title], scrolling the list (as a swipe does) until it is drawn. */
fun SettingsTabsFragment.tapRow(title: String) {
    findRow(title).config[SemanticsActions.OnClick].action!!()
}

/** The row titled [title], the list scrolled (as a swipe does) until it is drawn. */
fun SettingsTabsFragment.findRow(title: String): SemanticsNode {
    return runCatching {
        waitForValue("the row $title", step = FRAME) {
            // a list not yet redrawn with the row may refuse the scroll: the next try scrolls again
            rows().firstOrNull { it.texts().firstOrNull() == title } ?: null.also { runCatching { scrollTo(title) } }
        }
    }.getOrElse { error("$title is not among the rows drawn: ${drawnTexts()} ${viewModel.state.value.tabs.first().items.toList()}") }
}

/** Lets the screen's last work run, then closes the activity, so that no composition of it is left for the next test. */
fun ActivityController<ApplicationActivity>.closeScreen() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    pause().stop().destroy()
}

/** A phone whose settings page shows all its rows at once. */
const val TALL_PHONE = "w360dp-h1400dp"

/** The looper's clock runs on a frame at a time while waiting for Compose. */
val FRAME: Duration = Duration.ofMillis(20)
