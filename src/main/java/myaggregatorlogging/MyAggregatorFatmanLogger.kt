package myaggregatorlogging

import org.melvorix.analytics.domain.AnalyticsSink

/** The fatman log of the user's casino page: banner and cashback taps. */
class MyAggregatorFatmanLogger(private val sink: AnalyticsSink) {
    fun logBannerClick(screenName: String, bannerId: Int, position: Int, screen: String) {
        sink.send("fatman_4010", mapOf("screen" to screenName, "banner_id" to bannerId.toString(), "position" to position.toString(), "place" to screen))
    }

    fun logCashbackClick(screenName: String) {
        sink.send("fatman_4011", mapOf("screen" to screenName))
    }
}
