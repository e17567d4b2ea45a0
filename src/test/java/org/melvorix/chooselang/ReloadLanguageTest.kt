/*
 * Checks the reload-language view model obtained from the language graph. Reload-later is checked
 * only through the state it sets, ReloadLater. Reload-now must empty four language-bound
 * preference stores and start the launcher activity with a cleared task. Both actions must be
 * logged under the Analytics tag, in the order they were taken.
 */
package org.melvorix.chooselang

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.chooselang.di.LanguageGraph
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.welvavan.app.ApplicationLoader
import zt.LanguageState

@RunWith(RobolectricTestRunner::class)
class ReloadLanguageTest {
    @Test
    fun reloadingInTheNewLanguageEmptiesTheLanguagesCachesAndStartsTheAppOver() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val stores = listOf(LanguageGraph.RULES, LanguageGraph.SIP_LANGUAGE, LanguageGraph.REGISTRATION_BONUSES, LanguageGraph.PROPHYLAXIS)
            .map { app.getSharedPreferences(it, Context.MODE_PRIVATE) }
        // Each store is given a key first, so its emptiness afterwards shows it was cleared rather
        // than never written. commit writes synchronously.
        stores.forEach { it.edit().putString("kept", "en").commit() }
        val viewModel = (app.applicationComponent as AppComponentImpl).languageGraph.reloadLanguageViewModel("settings")

        viewModel.onReloadLater("de")
        // The state is read before onReloadNow, which may change it.
        val later = viewModel.getStateFlow().value
        // Drops activities already queued as started, so nextStartedActivity below returns the
        // restart that reload-now triggers.
        shadowOf(app).clearNextStartedActivities()
        viewModel.onReloadNow("de")

        assertEquals(LanguageState.ReloadLater, later)
        assertTrue(stores.all { it.all.isEmpty() })
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ApplicationActivity::class.java.name, restart.component?.className)
        // The flag is tested as a bit within the intent's flags, so other flags set alongside it
        // do not matter.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Filtering by the event's prefix ignores other analytics lines. The expected list fixes
        // both the payloads and the later-then-now order.
        val logged = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("fatman_3150") }
        assertEquals(
            listOf("fatman_3150 {screen=settings, language=de, action=reload_later}", "fatman_3150 {screen=settings, language=de, action=reload_now}"),
            logged,
        )
    }
}
