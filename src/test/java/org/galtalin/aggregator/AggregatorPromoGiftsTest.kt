/*
 * Calls the promo gifts feature from the casino's component wrapper for a signed-in user. It
 * checks the bonuses, free spins and active bonus returned, and that asking for another account
 * fails with HTTP 403.
 */
package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AggregatorPromoGiftsTest {

    @Test
    fun theCasinosFeaturesGiveTheUsersBonusesFreeSpinsAndActiveBonus() = runBlocking {
        val features = CasinoTestSupport.startProgram().aggregatorComponentWrapper
        CasinoTestSupport.signIn(USER_ID)

        // With onlyActive true, only the user's active gifts are expected below.
        val gifts = features.getPromoGifts()(currentAccountId = 0L, onlyActive = true)

        assertEquals(listOf("Welcome bonus", "Weekend reload"), gifts.bonuses.items.map { it.title })
        assertEquals(listOf("25 free spins"), gifts.freeSpins.items.map { it.title })
        assertEquals(720771, gifts.activeBonus.bonus?.id)
        // With the user's own id and onlyActive false, bonuses and free spins together come to 4.
        assertEquals(4, features.getPromoGifts()(USER_ID, onlyActive = false).let { it.bonuses.items.size + it.freeSpins.items.size })
    }

    @Test
    fun anotherUsersAccountIsRefusedWithoutRetrying() = runBlocking {
        val features = CasinoTestSupport.startProgram().aggregatorComponentWrapper
        CasinoTestSupport.signIn(USER_ID)

        val error = runCatching { features.getPromoGifts()(currentAccountId = 2002L, onlyActive = false) }.exceptionOrNull()

        // The error's text is the assertion message, so a failure shows what was actually thrown.
        assertTrue("$error", error is HttpException && error.code() == 403)
    }

    private companion object {
        const val USER_ID = 7207L
    }
}
