package searchlogging

import org.melvorix.analytics.domain.AnalyticsSink

/** The fatman log of taps on the casino's search. */
class SearchFatmanLogger(private val sink: AnalyticsSink) {
    fun logSearchClick(screenName: String, screen: String) {
        sink.send("fatman_4040", mapOf("screen" to screenName, "place" to screen))
    }
}
