package makebet

import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** Opens the make-bet dialogs. */
interface MakeBetDialogsManager {

    /** Opens the make-bet dialog on the outcome [betInfo] of [game], started from [entryPointType]. */
    fun openMakeBetDialog(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType)
}
