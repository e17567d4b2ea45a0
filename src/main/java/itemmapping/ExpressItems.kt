package itemmapping

import eventmodels.BetEvent
import org.example.client.R
import recycler.DiffableItem
import resources.ResourceManager

/** A game of the day express in its list: teams, the bet and its coefficient, and the extra line. */
data class EventItem(val gameId: Long, val title: String, val betName: String, val coef: Double, val extraInfo: String) : DiffableItem {
    override val key: Any get() = gameId
}

/** A bet on the whole express in its list: its number in the express, the sport and the bet. */
data class ExpressItem(val index: Int, val sportId: Long, val title: String, val betName: String, val coef: Double) : DiffableItem {
    override val key: Any get() = index
}

fun BetEvent.toEventItem(extraInfo: String): DiffableItem = EventItem(gameId, "$teamOne - $teamTwo", betName, coef, extraInfo)

fun BetEvent.toExpressItem(index: Int, resourceManager: ResourceManager, sportId: Long): DiffableItem =
    ExpressItem(index, sportId, resourceManager.getString(R.string.day_express_bet_number, index + 1), betName, coef)
