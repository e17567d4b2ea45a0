package betinfo

/** The outcomes of the coupon being edited, as the edit screens check them. */
interface BetInfoRepository {
    /** True when the coupon holds exactly [betInfoModel]. */
    fun hasBetInfo(betInfoModel: BetInfoModel): Boolean
}
