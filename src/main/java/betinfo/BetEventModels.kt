package betinfo

import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.data.betting.models.requests.BetEventRequest

/** The outcome [betInfo] as a bet sends it, picked on the screen [betSource] counts. */
fun createBetEventModel(betInfo: BetInfo, betSource: Int): BetEventRequest = BetEventRequest(betInfo, betSource)

/** The outcome [betInfo] as an advance request names it. */
fun createAdvanceRequestItem(betInfo: BetInfo): BetEventRequest = BetEventRequest(betInfo)
