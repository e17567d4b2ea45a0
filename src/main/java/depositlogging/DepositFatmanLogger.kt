package depositlogging

import org.melvorix.analytics.domain.AnalyticsSink

/** The fatman log of taps on "deposit". */
class DepositFatmanLogger(private val sink: AnalyticsSink) {
    fun logDepositClick(screenName: String, screen: String) {
        sink.send("fatman_4030", mapOf("screen" to screenName, "place" to screen))
    }
}
