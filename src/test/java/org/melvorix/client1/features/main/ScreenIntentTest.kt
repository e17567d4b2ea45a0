/*
 * Calls the getScreenFromIntent extension on plain intents, with no activity, and checks which
 * AppScreens value each set of extras gives. Each read uses up the extras it matched. Repeated
 * reads on one intent therefore walk through the screens it names, from the one that wins down to
 * None.
 */
package org.melvorix.client1.features.main

import android.content.Intent
import com.melvorix.onexuser.data.user.model.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.AppScreens
import org.robolectric.RobolectricTestRunner

/** The rules by which an intent's extras name a screen. */
@RunWith(RobolectricTestRunner::class)
class ScreenIntentTest {

    @Test
    fun aSelectedGameWinsOverOtherExtrasAndIsReadOnce() {
        val intent = Intent()
            .putExtra("selected_game_id", 5L)
            .putExtra("sportId", 40L)
            .putExtra("subSportId", 3L)
            .putExtra("SHOW_SETTINGS", true)

        // The selected game is taken first, with sport 40 keeping sub-sport 3; the next read gets
        // the settings extra, and once both are used the intent names nothing.
        assertEquals(AppScreens.OpenGame(5L, 0L, 40L, 3L, false), intent.getScreenFromIntent)
        assertEquals(AppScreens.Settings, intent.getScreenFromIntent)
        assertEquals(AppScreens.None, intent.getScreenFromIntent)
    }

    @Test
    fun aSubSportCountsOnlyForSport40AndALinkWithoutUrlNamesNothing() {
        val game = Intent().putExtra("selected_game_id", 5L).putExtra("sportId", 1L).putExtra("subSportId", 3L)
        // With sport 1 the sub-sport 3 is dropped to 0.
        assertEquals(AppScreens.OpenGame(5L, 0L, 1L, 0L, false), game.getScreenFromIntent)

        // The link flag with no URL gives null rather than None.
        assertEquals(null, Intent().putExtra("link_start_key", true).getScreenFromIntent)
    }

    @Test
    fun myAccountWithAUrlOpensThePopularScreenUnlessTheActivityWasRecreated() {
        fun account(recreated: Boolean) = Intent()
            .putExtra("OPEN_SCREEN", ScreenType.MY_ACCOUNT)
            .putExtra("PARAM_URL", "https://example.org/page")
            .putExtra("ACTIVITY_RECREATED", recreated)

        assertEquals(AppScreens.Popular("https://example.org/page"), account(false).getScreenFromIntent)
        // When ACTIVITY_RECREATED is true, the URL is ignored and the plain account screen is
        // named.
        assertEquals(AppScreens.MyAccount, account(true).getScreenFromIntent)
    }
}
