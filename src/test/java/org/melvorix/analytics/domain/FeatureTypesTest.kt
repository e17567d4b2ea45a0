package org.melvorix.analytics.domain

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import lottie.LottieConfigurator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** The types handed across features: analytics events, casino game ids, bonuses, error views. */
class FeatureTypesTest {
    private class RecordingSink : AnalyticsSink {
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        var resets = 0

        override fun send(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun reset() {
            resets++
        }
    }

    @Test
    fun trackerSendsEventsWithoutNullParamsAndResetsOnClear() {
        val sink = RecordingSink()
        val tracker = AnalyticsTracker(sink)
        tracker.trackEvent("event", mapOf("a" to 1, "b" to null))
        NewsAnalytics(tracker).logCategoryClick("7")
        tracker.clear()
        assertEquals(
            listOf(
                "event" to mapOf("a" to "1"),
                "news_category_click" to mapOf("category_id" to "7"),
            ),
            sink.events,
        )
        assertEquals(1, sink.resets)
    }

    @Test
    fun gameTypeIsFoundByIdAndUnknownIdsAreUnavailable() {
        for (type in OneXGamesType.entries) assertEquals(type, OneXGamesType.fromId(type.gameId))
        assertEquals(OneXGamesType.GAME_UNAVAILABLE, OneXGamesType.fromId(-5L))
        val ids = OneXGamesType.entries.map { it.gameId }
        assertEquals(ids.size, ids.toSet().size)
    }

    @Test
    fun errorViewCountdownOnlyWithAButton() {
        val configurator = LottieConfigurator()
        val countdown = LottieButtonState.TIMER_ERROR.countdownTime
        val timed = configurator.getLottieConfig(LottieSet.ERROR, 1, 2, countdownTime = countdown)
        assertEquals(10_000L, timed.countdownTime)
        val plain = configurator.getConfig(LottieSet.ERROR, 1)
        assertEquals(0, plain.buttonTextRes)
        assertTrue(plain.countdownTime == 0L)
    }
}
