package betevent

/** The events of the coupon being edited, as the edit screens share them. */
interface BetEventRepository {
    fun getBetEvents(): List<BetEventEditModel>
}
