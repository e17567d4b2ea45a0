package screenanalytics

/** Logs the screen events of the fatman log (ids 3069 and 3137-3142) by the screen they happen on. */
interface ScreenLogger {
    fun logEvent3069(screenName: String)
    fun logEvent3137(screenName: String)
    fun logPromoEvent3138(promoCode: String, screenName: String)
    fun logEvent3139(screenName: String)
    fun logEvent3140(screenName: String)
    fun logEvent3141(screenName: String)
    fun logPromoEvent3142(promoCode: String, screenName: String)
}
