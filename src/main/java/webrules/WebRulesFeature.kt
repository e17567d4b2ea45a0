package webrules

import com.github.terrakok.cicerone.Screen
import rules.WebPageScreen

/** The rules shown from a back-end end point: the page at that end point of the back end at [baseUrl]. */
class WebRulesFeature(baseUrl: () -> String) {
    private val factory = WebRulesScreenFactory(baseUrl)

    fun webRulesScreenFactory(): WebRulesScreenFactory = factory

    /** Makes the web rules screen. */
    class WebRulesScreenFactory(private val baseUrl: () -> String) {
        /** The page at [endPoint] of the back end, resolved against its base address as it is now. */
        fun webRulesScreen(titleResID: Int, endPoint: String): Screen = WebPageScreen(baseUrl() + endPoint.trimStart('/'))
    }
}
