package betmessage

import formatters.MoneyFormatter
import org.example.client.R
import resources.ResourceManager

/** "Bet <id>: <sum> <currency> at <coef>", said of a placed bet. */
fun getBetResultMessage(resourceManager: ResourceManager, coef: String, sum: Double, currencySymbol: String, betId: String): String =
    resourceManager.getString(R.string.simple_bet_result, betId, MoneyFormatter.formatPlain(sum), currencySymbol, coef)
