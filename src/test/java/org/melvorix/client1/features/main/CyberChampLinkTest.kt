/*
 * Opens a cyber championship link in a fresh launcher activity and reads the feed fragment's
 * view-model state once it settles on Content or Empty. openedChamp builds the link from a page
 * type, a sport key and id, and a championship id. It waits for the state, then tears the activity
 * down so the next call starts from a new one. games() turns a Content state into championship
 * names, each paired with its "team - team" strings.
 */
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

/** A cyber championship's link opens that championship's live games; a real-sports link names the sport as its sub-sport. */
@RunWith(RobolectricTestRunner::class)
class CyberChampLinkTest {

    private fun openedChamp(cyberType: Int, sportKey: String, sportId: Long, champId: Long): CyberChampsFeedUiState {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.CYBER_CHAMP).putExtra("CYBER_TYPE", cyberType)
            .putExtra("CHAMP_ID", champId).putExtra(sportKey, sportId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // Polls until the container holds a CyberChampsFeedFragment whose state is Content or
        // Empty; any other state gives null and the poll keeps waiting.
        val state = waitForValue("the championship's games") {
            (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? CyberChampsFeedFragment)
                ?.viewModel?.uiState?.value?.takeIf { it is CyberChampsFeedUiState.Content || it is CyberChampsFeedUiState.Empty }
        }
        // Runs main-looper work posted with up to 100 ms delay before the activity is paused,
        // stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        return state
    }

    /**
     * The cast means that calling this on an Empty state fails the test.
     */
    private fun CyberChampsFeedUiState.games() = (this as CyberChampsFeedUiState.Content).blocks.map { block ->
        block.champ.name to block.games.map { "${it.teamOne} - ${it.teamTwo}" }
    }

    @Test
    fun aCyberChampLinkOpensThatChampionshipsLiveGames() {
        // A Real-page link carries its sport under subSportId and a Virtual-page link under
        // SPORT_ID; championship 7 yields Empty, the state the third assertion expects.
        assertEquals(listOf("Harbor Cup" to listOf("Salt Wolves - Night Pilots")),
            openedChamp(CyberGamesPage.Real.id, "subSportId", 137L, 7102L).games())
        assertEquals(listOf("Virtual Premier" to listOf("Bot United - Pixel City", "Code Rovers - Byte Athletic")),
            openedChamp(CyberGamesPage.Virtual.id, "SPORT_ID", 102L, 7501L).games())
        assertEquals(CyberChampsFeedUiState.Empty, openedChamp(CyberGamesPage.Real.id, "subSportId", 137L, 7L))
    }
}
