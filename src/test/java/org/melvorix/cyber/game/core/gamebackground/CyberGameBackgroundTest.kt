/*
 * Checks which background a cyber game screen gets, in two ways: a LoL tables screen reached
 * through the router, and the createBackgroundModel function called directly for other
 * disciplines. The screen test polls until the fragment's view background is a ColorDrawable of
 * the expected colour. It then reads the image URL from the view model's background state.
 */
package org.melvorix.cyber.game.core.gamebackground

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import backend.BackendServer
import com.melvorix.onexcore.GameType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.core.presentation.gamebackground.createBackgroundModel
import org.melvorix.cyber.lol.impl.presentation.tables.LolTablesFragment
import org.melvorix.sports.di.StatsComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import sportmodels.SportSimpleModel
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class CyberGameBackgroundTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun aLolGameScreenShowsTheLolImageOverTheLolColour() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // Navigates through the app router to the LoL tables screen for id 9101, after the
        // activity has been set up.
        app.getRouter().navigateTo(StatsComponent.from(app).lolTablesScreen(9101))
        val lolColour = ContextCompat.getColor(app, R.drawable.cyber_lol_redesign_bg)
        // Returns null, and so keeps polling, until the LoL fragment is shown with the LoL colour
        // as its background.
        val fragment = waitForValue("the LoL background") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? LolTablesFragment)
                ?.takeIf { (it.view?.background as? ColorDrawable)?.color == lolColour }
        }
        assertEquals(lolColour, (fragment.view?.background as? ColorDrawable)?.color)
        // The image URL comes from the view model's current background state; only the end of its
        // path is checked, so the host can vary.
        val background = fragment!!.viewModel.observeBackground().value.background
        assertTrue(background, background.endsWith("/static/img/ImgDefault/Esports/LoL/GameBackground.png"))
        // Finishing the activity ends it before the next test.
        activity.finish()
    }

    @Test
    fun otherDisciplinesTakeTheirSportsImageAndUnknownOnesAreBlack() {
        val sport = SportSimpleModel(SportSimpleModel.Sport(1, "Dota 2", "https://img/dota.png"))
        // For Dota 2's sport and sub-sport, the image comes from the sport model and the colour is
        // the Dota statistic colour.
        assertEquals("https://img/dota.png", createBackgroundModel(sport, GameType.Dota2.sportId, GameType.Dota2.subSportId).background)
        assertEquals(R.color.dota_statistic_bg, createBackgroundModel(sport, GameType.Dota2.sportId, GameType.Dota2.subSportId).color)
        // An unknown sub-sport, 999, of the same sport falls back to black.
        assertEquals(R.color.black, createBackgroundModel(sport, GameType.Dota2.sportId, 999).color)
        // FIFA's sport with sub-sport 0 gets the FIFA background.
        assertEquals(R.drawable.cyber_fifa_bg, createBackgroundModel(sport, GameType.Fifa.sportId, 0).color)
    }
}
