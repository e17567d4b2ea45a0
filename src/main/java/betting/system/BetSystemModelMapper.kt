package betting.system

import betsystem.BetSystemModel
import org.melvorix.data.betting.models.responses.BetSystemResponse

/** Turns the back end's systems into [BetSystemModel]s. */
class BetSystemModelMapper {
    fun map(response: BetSystemResponse): BetSystemModel = BetSystemModel(response.dimension, response.betsCount)
}
