/*
 * Builds the promo-matches provider and the line data source on the service generator of the app
 * graph's user component, after the back end and the launcher activity are started. Promo matches
 * and the live and line lists go through that generator to the back end. The express params are
 * built without any network call, and the tracked-coefficient mapper is a plain conversion. The
 * last test joins the two parts: the params built for each mode are sent with getLines.
 */
package org.melvorix.client1.providers

import app.ixritia.IxriTiaDataSource
import backend.BackendServer
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.onex.domain.info.matches.usecases.MatchesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import org.melvorix.betting.core.zip.model.zip.game.Type
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import paramsmapper.LineParamsMapper
import trackcoef.PromoCodeInfo
import trackcoef.TrackedBetInfo

/** Promo matches through the app's network code, express params of line and live games, a tracked coefficient as a coupon item. */
@RunWith(RobolectricTestRunner::class)
class LineDataProvidersTest {
    private lateinit var provider: PromoMatchesProvider
    private lateinit var lines: IxriTiaDataSource

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val serviceGenerator = (app.applicationComponent as AppComponentImpl).userComponent.serviceGenerator
        // Both use the same service generator, so their requests reach the same back end.
        provider = PromoMatchesProvider(MatchesUseCase(serviceGenerator))
        lines = IxriTiaDataSource(serviceGenerator)
    }

    @Test
    fun promoMatchesAreThoseOfThePromotionOfferedInTheCountry() = runBlocking {
        assertEquals(listOf(501L, 502L), provider.getPromoMatches(3, 2).map { it.gameId })
        // The same first argument with 7 instead of 2 as the second leaves only game 502.
        assertEquals(listOf(502L), provider.getPromoMatches(3, 7).map { it.gameId })
        // single() also checks that exactly one match comes back for 4 and 7.
        assertEquals("Hills", provider.getPromoMatches(4, 7).single().teamOne)
    }

    @Test
    fun expressParamsAskForLiveOrLineGamesAndTheUserOnlyWhenCoefficientsAreCut() {
        val params = LineParamsProvider(LineParamsMapper())
        // The two calls differ in the mode flag, two other flags, the last flag and the language.
        val live = params.buildExpressParams(Type.EXPRESS, 2, true, 4601, true, false, 5, 9, false, "de")
        val line = params.buildExpressParams(Type.EXPRESS, 2, false, 4601, false, true, 5, 9, true, "ru")

        assertEquals("live", live["mode"])
        assertEquals(4601L, live["userId"])
        assertEquals("de", live["lng"])
        assertEquals("line", line["mode"])
        // The map gives null for userId in the line params.
        assertEquals(null, line["userId"])
        // partner is set in the line params, the only call whose ninth argument is true.
        assertEquals(true, line["partner"])
    }

    @Test
    fun aTrackedCoefficientBecomesACouponItemAndAnUnknownKindStaysUnknown() {
        val mapper = TrackCoefMapper()
        // The last argument 2 maps to LIVE, and 99 below maps to UNKNOWN; the coefficient 2.35
        // becomes the text 2.35.
        val item = mapper.toTrackedBet(PromoCodeInfo(TrackedBetInfo(501, 7, 1.5, 0, 2.35, 2)))

        assertEquals("2.35", item.coef)
        assertEquals(KindEnumModel.LIVE, item.kind)
        assertEquals(KindEnumModel.UNKNOWN, mapper.toTrackedBet(PromoCodeInfo(TrackedBetInfo(501, 7, 1.5, 0, 2.0, 99))).kind)
    }

    @Test
    fun expressParamsFetchTheLiveOrLineGamesOfTheCountryWithCutCoefficientsAndAnUnknownModeIsRefused() = runBlocking {
        val params = LineParamsProvider(LineParamsMapper())
        // extractValue unwraps the answer and raises the back end's error as a ServerException, as
        // the refused mode below shows.
        val live = lines.getLines("live", params.buildExpressParams(Type.EXPRESS, 7, true, 4841, true, false, 5, 9, false, "en")).extractValue()
        val line = lines.getLines("line", params.buildExpressParams(Type.EXPRESS, 3, false, 4841, false, false, 5, 9, false, "en")).extractValue()

        // Each pair is a game id with its coefficient.
        assertEquals(listOf(603L to 3.05, 604L to 1.55), live.map { it.gameId to it.coef })
        assertEquals(listOf(602L to 2.4), line.map { it.gameId to it.coef })
        // assertThrows takes plain code, so the suspend call needs a runBlocking of its own inside
        // it.
        val refused = assertThrows(ServerException::class.java) { runBlocking { lines.getLines("past", mapOf("country" to 7)).extractValue() } }
        assertEquals(ErrorsCode.BadRequest, refused.errorCode)
    }
}
