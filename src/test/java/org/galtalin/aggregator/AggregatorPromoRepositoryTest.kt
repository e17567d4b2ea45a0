package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.impl.promo.domain.exceptions.AggregatorGiftException
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class AggregatorPromoRepositoryTest {

    @Test
    fun aBonusTakenBecomesTheActiveOneAndOneTurnedDownIsRefusedByName() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        signIn(USER_ID)
        val repository = casino.aggregatorPromoRepository
        casino.tokenRefresher.runWithToken { token ->
            assertEquals(listOf(171, 172, 173), repository.getAvailableBonuses(token, USER_ID).map { it.id })
            assertEquals(171, repository.getActiveUserBonus(token, USER_ID).id)

            val after = repository.setStatusBonus(token, USER_ID, 172, StatusBonus.ACTIVE)
            assertEquals(listOf(StatusBonus.AWAITING, StatusBonus.ACTIVE, StatusBonus.AVAILABLE), after.bonuses.map { it.status.statusBonus })
            assertEquals(172, repository.getActiveUserBonus(token, USER_ID).id)

            repository.setStatusBonus(token, USER_ID, 173, StatusBonus.REFUSED)
            val refusal = runCatching { repository.setStatusBonus(token, USER_ID, 173, StatusBonus.ACTIVE) }.exceptionOrNull()
            assertEquals(173, (refusal as AggregatorGiftException).error.id)
            assertEquals(423, refusal.error.code)
            assertEquals(3, repository.getCountAvailableBonuses(token, USER_ID).value)
        }
    }

    private companion object {
        /** This test's own user, with its three bonuses of the data set (promo.json): the first played with. */
        const val USER_ID = 7218L
    }
}
