/*
 * Checks screens made by the app graph's screens provider. A screen is either pushed on the app's
 * router and then read back from the launcher activity's container once the main looper is idled,
 * or turned into a fragment directly with a FragmentFactory. The provider is fetched from the
 * application component on each access, so it follows whatever graph the application holds at that
 * moment.
 */
package org.melvorix.client1.providers

import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.lucky_wheel.presentation.holder.LuckyWheelFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

/** The app's screens provider, made by the app graph: its screens open in the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppScreensProviderTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val provider get() = (app.applicationComponent as AppComponentImpl).appScreensProvider()

    @Test
    fun aLuckyWheelPrizeOpensItsGameWithTheBonusAndBackReturnsToTheMainScreen() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val wheel = OneXGamesType.LUCKY_WHEEL.gameId

        // Bonus 7 with the description Free bet and count 3; the fifth argument is 1 here and 0 in
        // the next test, where the bonus is left out.
        app.getRouter().navigateTo(provider.luckyWheelBonusGameScreen(wheel, 7L, 1, "Free bet", 1, 3L))
        // Navigation is done on the main looper, so the container is read only after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        val game = controller.get().supportFragmentManager.findFragmentById(R.id.container) as LuckyWheelFragment
        assertEquals(GameBonus(bonusId = 7L, bonusDescription = "Free bet", gameTypeId = wheel, count = 3L), game.bonus)

        // The wheel was pushed over the main screen, so back shows MainFragment again.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container) is MainFragment)
    }

    @Test
    fun aDisabledBonusOpensTheGameWithoutBonusAndAGameWithNoScreenFails() {
        // Made without an activity: the screen's fragment is created straight from a plain
        // FragmentFactory.
        val screen = provider.gameBonusScreen(OneXGamesType.LUCKY_WHEEL.gameId, "Wheel", 7L, 1, "Free bet", 0, 3L)
        assertEquals(GameBonus.empty(), (screen.createFragment(androidx.fragment.app.FragmentFactory()) as LuckyWheelFragment).bonus)

        // A game type with no screen makes gameScreen throw IllegalStateException instead of
        // returning a screen.
        assertThrows(IllegalStateException::class.java) { provider.gameScreen(OneXGamesType.GAME_UNAVAILABLE.gameId) }
    }

    @Test
    fun pagesWithAnAddressOpenInAWebViewAndVipCashbackOnTheUsersCasinoPage() {
        // The back end's URL ends with a slash, as the expected endpoint address below shows.
        val backend = BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        fun open(screen: Screen): androidx.fragment.app.Fragment? {
            app.getRouter().navigateTo(screen)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentById(R.id.container)
        }
        // The screen's root view is a WebView, and its shadow reports the last URL loaded into it.
        fun page(screen: Screen) = shadowOf(open(screen)!!.requireView() as WebView).lastLoadedUrl

        assertEquals("https://example.org/terms", page(provider.webPageScreen("https://example.org/terms")))
        // A rule screen given an address loads that address.
        assertEquals("https://example.org/bonus", page(provider.ruleScreen("bonus", emptyMap(), "https://example.org/bonus", 0, false, false)))
        // The endpoint's leading slash isn't doubled: the path is joined to the back end's URL
        // once.
        assertEquals("${backend}information/rules", page(provider.endpointWebScreen(0, "/information/rules")))

        val host = open(provider.vipCashbackScreen(false)) as AggregatorHostFragment
        // The host fragment places the user's casino page in its own child container.
        assertTrue(host.childFragmentManager.findFragmentById(R.id.aggregator_container) is MyAggregatorFragment)
    }
}
