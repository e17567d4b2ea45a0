/*
 * Reads the bet constructor's offer and places its bets through the Retrofit service
 * BelbeRaService. makeBet flattens the user, balance, bet, settings and coefficient view type into
 * one BelbeRaBetRequest body and sends the token unchanged as the Authorization header; the back
 * end answers with the coupon's coefficient model.
 */
package constructorrepository

import app.bets.model.CouponCoefModel
import betsettings.BetSettingsModel
import com.melvorix.onexuser.domain.user.UserInfo
import org.melvorix.balance.model.BalanceModel
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.coupon.impl.coupon.domain.models.CoefViewTypeModel
import players.PlayerModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The bet constructor's players and bets, and placing its bets, on the back end. */
class BelbeRaRepository(private val service: BelbeRaService) {
    suspend fun getData(): BelbeRaData = service.getData()

    /**
     * Only some fields of each model reach the back end: the user's userId, the balance's id, the
     * bet's type and param, the name of the settings' coefCheck and the view type's id; players go
     * as given.
     */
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
    @GET("BetConstructor/Data")
    suspend fun getData(): BelbeRaData

    @POST("BetConstructor/MakeBet")
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: BelbeRaBetRequest): CouponCoefModel
}

/** What the constructor offers for the sport [sportId]: the players (with their club's name) and its bets. */
class BelbeRaData(val sportId: Long, val players: List<Player>, val bets: List<BetModel>) {
    class Player(val id: Long, val name: String, val team: String)
}

/**
 * makeBet fills this body by position, and userId, balanceId and sportId share a type, so a
 * swapped order still compiles but sends the wrong ids.
 */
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
