package urls

import requestparams.RequestParamsDataSource

/**
 * The ids that the games' links carry: the partition of the in-house games of this partner, and
 * the lucky wheel's bonus game.
 */
class UrlDataSource(private val requestParams: RequestParamsDataSource) {
    fun getPartitionId(): String = "${requestParams.getRefId()}-${requestParams.getGroupId()}"

    fun getLuckyWheelBonusId(): String = LUCKY_WHEEL_GAME_ID.toString()

    private companion object {
        const val LUCKY_WHEEL_GAME_ID = 12L
    }
}
