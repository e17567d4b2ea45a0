package fatmanlogger

import fatmandata.PromoCodeInfo

/** The fatman event log: records a numeric event of a screen, with its extra information. */
interface FatmanFeatureDependency {
    fun logEvent(screenName: String, eventId: Int, info: Set<PromoCodeInfo>)
}
