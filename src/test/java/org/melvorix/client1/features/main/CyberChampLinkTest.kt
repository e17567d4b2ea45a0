package org.melvorix.client1.features.main

import android.content.Intent
import android.os.Looper
import java.time.Duration
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitForValue

/** A cyber championship's link opens its sport's live championships; a real-sports link names the sport as its sub-sport. */
@RunWith(RobolectricTestRunner::class)
class CyberChampLinkTest {

    private fun openedChamps(cyberType: Int, sportKey: String): List<String> {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.CYBER_CHAMP).putExtra("CYBER_TYPE", cyberType)
            .putExtra("CHAMP_ID", 7L).putExtra(sportKey, 137L)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val state = waitForValue("the championship's feed") {
            (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? CyberChampsFeedFragment)
                ?.viewModel?.uiState?.value as? CyberChampsFeedUiState.Content
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        return state.blocks.map { it.champ.name }
    }

    @Test
    fun aCyberChampLinkOpensItsSportsLiveChampionships() {
        assertEquals(listOf("Harbor Cup", "Quiet League"), openedChamps(CyberGamesPage.Virtual.id, "SPORT_ID"))
        assertEquals(listOf("Harbor Cup", "Quiet League"), openedChamps(CyberGamesPage.Real.id, "subSportId"))
    }
}
