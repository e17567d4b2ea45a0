package org.melvorix.pandoraslots

import android.os.Looper
import app.casino.screens.GameScreenFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum
import org.melvorix.pandoraslots.presentation.holder.PandoraSlotsHolderFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PandoraSlotsPaytableTest {

    @Test
    fun aLinePaysByThePaytableAndAMixedLinePaysNothing() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = GameScreenFactory.createGame(OneXGamesType.PANDORA_SLOTS.gameId, GameBonus.empty())!!
        val game = screen.createFragment(activity.supportFragmentManager.fragmentFactory) as PandoraSlotsHolderFragment
        activity.supportFragmentManager.beginTransaction().add(game, "pandora").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val lion = PandoraSlotsSlotItemEnum.LION.value
        assertEquals(PandoraSlotsSlotItemEnum.LION.coeff, game.linePayout(intArrayOf(lion, lion, lion)), 0.0)
        assertEquals(0.0, game.linePayout(intArrayOf(lion, lion, PandoraSlotsSlotItemEnum.A.value)), 0.0)

        // each row's symbols turn into that row's three icons
        val rows = game.slotsDrawables.getCombinationDrawables(arrayOf(intArrayOf(lion, 0, 10), intArrayOf()))
        assertEquals(listOf(3, 0), rows.map { it.size })
    }
}
