package fatmanlogger

import fatmandata.PromoCodeInfo

/** A logger of one area of the app on the fatman event log: the area's screens send their numbered events through it. */
abstract class FatmanAreaLogger(private val eventLog: FatmanFeatureDependency) {
    /** Sends the event [eventId] of the screen [screenName] with its extra [info]. */
    fun log(screenName: String, eventId: Int, info: Set<PromoCodeInfo> = emptySet()) {
        eventLog.logEvent(screenName, eventId, info)
    }
}
