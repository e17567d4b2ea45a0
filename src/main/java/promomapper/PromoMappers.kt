package promomapper

import bonusmodel.ActiveBonus
import bonusmodel.Count
import org.galtalin.aggregator.impl.promo.data.api.ActiveBonusResponse
import org.galtalin.aggregator.impl.promo.data.api.PromoGiftResponse
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import promomodel.BonusItem
import promomodel.BonusStatus
import promomodel.UserBonus

/** A bonus from the back end's gift. */
fun toUserBonus(response: PromoGiftResponse): UserBonus = UserBonus(
    id = response.id ?: 0,
    title = response.title.orEmpty(),
    amount = response.amount ?: 0.0,
    status = BonusStatus(StatusBonus.from(response.status)),
    gamesCount = response.gamesCount ?: 0,
)

/** Free-spin offers from the back end's gifts. */
fun toBonusItems(responses: List<PromoGiftResponse>): List<BonusItem> = responses.map {
    BonusItem(it.id ?: 0, it.title.orEmpty(), it.amount ?: 0.0, StatusBonus.from(it.status), it.gamesCount ?: 0)
}

/** The active bonus, or the empty one (id 0) when the account plays with none. */
fun toActiveBonus(response: ActiveBonusResponse): ActiveBonus =
    response.bonus?.let { ActiveBonus(it.id ?: 0, it.title.orEmpty(), it.amount ?: 0.0) } ?: ActiveBonus(0, "", 0.0)

/** How many bonuses the back end listed. */
fun toCount(responses: List<PromoGiftResponse>): Count = Count(responses.size)
