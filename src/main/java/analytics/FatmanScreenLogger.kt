/*
 * Implements ScreenLogger by passing every call to the injected FatmanFeatureDependency.logEvent,
 * with the screen name, a fixed numeric event code for each method, and a set of extra data. Only
 * the two promo methods attach data, a single PromoCodeInfo.PromoCode; the others send an empty
 * set.
 */
package analytics

import fatmanlogger.FatmanFeatureDependency
import fatmandata.PromoCodeInfo
import screenanalytics.ScreenLogger

class FatmanScreenLogger(
    private val fatmanLogger: FatmanFeatureDependency
) : ScreenLogger {

    override fun logEvent3139(screenName: String) {
        fatmanLogger.logEvent(screenName, 3139, emptySet())
    }

    override fun logEvent3137(screenName: String) {
        fatmanLogger.logEvent(screenName, 3137, emptySet())
    }

    override fun logEvent3069(screenName: String) {
        fatmanLogger.logEvent(screenName, 3069, emptySet())
    }

    override fun logEvent3141(screenName: String) {
        fatmanLogger.logEvent(screenName, 3141, emptySet())
    }

    /**
     * The arguments come as promo code then screen name, the reverse of logEvent's
     * screen-name-first order. Both are Strings, so swapping them at a call site still compiles.
     */
    override fun logPromoEvent3138(promoCode: String, screenName: String) {
        fatmanLogger.logEvent(screenName, 3138, setOf(PromoCodeInfo.PromoCode(promoCode)))
    }

    override fun logEvent3140(screenName: String) {
        fatmanLogger.logEvent(screenName, 3140, emptySet())
    }

    override fun logPromoEvent3142(promoCode: String, screenName: String) {
        fatmanLogger.logEvent(screenName, 3142, setOf(PromoCodeInfo.PromoCode(promoCode)))
    }

    companion object

}
