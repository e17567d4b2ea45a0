package couponrepositories

import betting.coupon.model.CouponModel
import makebet.MakeBetError
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import promocode.PromoCodeInfo
import promocode.PromoCodeStatus
import scores.ScoresModel
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponRepository
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponState

/**
 * The coupon (bet slip) while the app runs: the outcomes the user picked (one per game), the
 * coupon's type, the coupon as the back end last priced it and when, and the stake entered.
 */
class CouponEventRepository : CouponState, CouponRepository {
    private val events = mutableListOf<BetInfo>()
    private var couponType = CouponTypeModel.SINGLE
    private var coupon: CouponModel? = null
    private var couponModels: List<CouponModel> = emptyList()
    private var updatedTime = 0L
    private var inputBet = 0.0
    private var currencyValue = 0.0
    private var betSystem: PromoCodeInfo? = null
    private val scores = mutableMapOf<Long, ScoresModel>()

    @Synchronized
    override fun getEvents(): List<BetInfo> = events.toList()

    /** Puts [betInfo] in the coupon, in place of an outcome of the same game if there is one. */
    @Synchronized
    fun addEvent(betInfo: BetInfo) {
        val index = events.indexOfFirst { it.gameId == betInfo.gameId }
        if (index >= 0) events[index] = betInfo else events += betInfo
    }

    /** Puts [betInfo] in place of the outcome of game [gameId], where it stood. */
    @Synchronized
    override fun replaceEvent(gameId: Long, betInfo: BetInfo) {
        val index = events.indexOfFirst { it.gameId == gameId }
        if (index >= 0) events[index] = betInfo else addEvent(betInfo)
    }

    @Synchronized
    fun removeEvent(gameId: Long) {
        events.removeAll { it.gameId == gameId }
    }

    fun getCouponType(): CouponTypeModel = couponType

    fun setCouponType(type: CouponTypeModel) {
        couponType = type
    }

    /** The coupon as last priced, or null before the first update. */
    override fun getCoupon(): CouponModel? = coupon

    override fun getMultiBetGroupCount(): Int = coupon?.multiBetGroup ?: 0

    fun saveCoupon(couponModel: CouponModel) {
        coupon = couponModel
    }

    fun saveCouponModels(couponModelsList: List<CouponModel>) {
        couponModels = couponModelsList
    }

    fun getCouponModels(): List<CouponModel> = couponModels

    fun getUpdatedTime(): Long = updatedTime

    fun setUpdatedTime(time: Long) {
        updatedTime = time
    }

    /** How many outcomes the coupon may hold, as the back end last said; no cap before that. */
    fun getCouponSize(): Int = coupon?.maxBetCount?.takeIf { it > 0 } ?: Int.MAX_VALUE

    /** Whether an outcome of the priced coupon can't be bet on now. */
    fun hasBlockedEvents(): Boolean = coupon?.events.orEmpty().any { it.blocked }

    /** [PromoCodeStatus.Empty]'s code while nothing is picked and no promo code is entered. */
    fun getPromoCodeStatus(): Int =
        if (getEvents().isEmpty() && coupon?.couponCode.isNullOrEmpty()) PromoCodeStatus.Empty.info()
        else PromoCodeStatus.Filled.info()

    /** The stake entered. */
    fun getCouponSum(): Double = inputBet

    fun setInputBet(bet: Double) {
        inputBet = bet
    }

    fun setCurrencyValue(value: Double) {
        currencyValue = value
    }

    /** What keeps the entered stake from being placed under the priced coupon's limits. */
    fun getMakeBetErrors(): List<MakeBetError> {
        val priced = coupon ?: return emptyList()
        return listOfNotNull(
            MakeBetError.MinSum(priced.minBet).takeIf { inputBet < priced.minBet },
            MakeBetError.MaxSum(priced.maxBet).takeIf { priced.maxBet > 0 && inputBet > priced.maxBet },
        )
    }

    /** The system chosen for a system or multi-bet coupon; null while none is. */
    fun getBetSystem(): PromoCodeInfo? = betSystem

    fun setBetSystem(system: PromoCodeInfo) {
        betSystem = system
    }

    /** Keeps the score of game [gameId]. */
    @Synchronized
    fun saveScores(gameId: Long, scoresModel: ScoresModel) {
        scores[gameId] = scoresModel
    }

    /** The score kept for game [gameId]; null before one is. */
    @Synchronized
    fun getScores(gameId: Long): ScoresModel? = scores[gameId]

    /** Empties the coupon. */
    @Synchronized
    fun clear() {
        events.clear()
        coupon = null
        couponModels = emptyList()
        couponType = CouponTypeModel.SINGLE
        updatedTime = 0L
        inputBet = 0.0
        betSystem = null
        scores.clear()
    }
}
