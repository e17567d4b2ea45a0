package constructorrepository

import app.bets.model.CouponCoefModel
import betsettings.BetSettingsModel
import com.melvorix.onexuser.domain.user.UserInfo
import org.melvorix.balance.model.BalanceModel
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.coupon.impl.coupon.domain.models.CoefViewTypeModel
import players.PlayerModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Places bet-constructor bets on the back end. */
class BelbeRaRepository(private val service: BelbeRaService) {
    suspend fun makeBet(
        token: String,
        user: UserInfo,
        balance: BalanceModel,
        bet: BetModel,
        players: List<PlayerModel>,
        sum: Double,
        settingsModel: BetSettingsModel,
        sportId: Long,
        promoCode: String,
        isApprovedBet: Boolean,
        coefViewType: CoefViewTypeModel,
        oneClick: Boolean,
    ): CouponCoefModel = service.makeBet(
        token,
        BelbeRaBetRequest(user.userId, balance.id, BelbeRaBetRequest.Bet(bet.type, bet.param), players, sum,
            settingsModel.coefCheck.name, sportId, promoCode, isApprovedBet, coefViewType.id, oneClick),
    )
}

/** The back end's bet constructor. */
interface BelbeRaService {
    @POST("BetConstructor/MakeBet")
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: BelbeRaBetRequest): CouponCoefModel
}

class BelbeRaBetRequest(
    val userId: Long,
    val balanceId: Long,
    val bet: Bet,
    val players: List<PlayerModel>,
    val sum: Double,
    val coefCheck: String,
    val sportId: Long,
    val promoCode: String,
    val approved: Boolean,
    val coefViewType: Int,
    val oneClick: Boolean,
) {
    class Bet(val type: Long, val param: Double)
}
