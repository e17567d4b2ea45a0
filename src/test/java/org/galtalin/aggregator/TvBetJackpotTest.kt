/*
 * Calls the TV-Bet jackpot repository from CasinoTestSupport.startProgram directly, inside
 * runBlocking. It asks in euros, then in lowercase usd, then in an unknown code that must fail
 * with HTTP 400.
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
class TvBetJackpotTest {

    @Test
    fun theJackpotComesInTheAskedCurrencyAndAnUnknownOneIsRefused() = runBlocking {
        val repository = CasinoTestSupport.startProgram().tvBetJackpotRepository

        val euros = repository.getTvBetJackpotInfo("EUR")
        assertEquals(125430.5, euros.amount, 0.001)
        assertEquals("EUR", euros.currency)
        // The code is asked for in lowercase and must come back upper-case.
        val dollars = repository.getTvBetJackpotInfo("usd")
        assertEquals("USD", dollars.currency)
        // the same wins, converted
        assertEquals(euros.wins.map { it.date }, dollars.wins.map { it.date })
        // Each dollar amount is the euro amount times 1.086: for example, a win of 100.00 EUR must
        // read 108.60 USD.
        assertEquals(euros.wins.first().amount * 1.086, dollars.wins.first().amount, 0.001)

        // runCatching keeps the exception; retrofit's HttpException carries the response status in
        // code().
        val failure = runCatching { repository.getTvBetJackpotInfo("XTS") }.exceptionOrNull()
        assertTrue(failure is HttpException && failure.code() == 400)
    }
}
