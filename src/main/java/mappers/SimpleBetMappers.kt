package mappers

import advance.AdvanceUiModel
import betmodels.AdvanceInfo
import betoptions.BetOptionsState
import betoptions.QuickBetState
import formatters.MoneyFormatter
import org.example.client.R
import org.melvorix.betting.core.make_bet.domain.usecases.QuickBetSettingsModel
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.make_bet.impl.presentation.model.StepInputUiModel
import resources.ResourceManager
import spannable.Spannable
import spannable.appendText
import spannable.spannableContainer
import states.StepInputState
import taxmodels.CalculatedTaxModel

/** The advance line: shown once the back end has granted an advance (a sum above 0). */
fun createAdvanceUiModel(advanceInfo: AdvanceInfo, currencySymbol: String): AdvanceUiModel =
    if (advanceInfo.advanceSum > 0.0) {
        AdvanceUiModel(true, "${MoneyFormatter.format(advanceInfo.advanceSum)} ${advanceInfo.currency.ifEmpty { currencySymbol }}")
    } else {
        AdvanceUiModel(false, "")
    }

/** The quick-bet buttons of [settings] in [currencySymbol], loaded and shown. */
fun createBetOptionsState(settings: QuickBetSettingsModel, currencySymbol: String, isExpanded: Boolean): BetOptionsState {
    fun button(value: Double) = QuickBetState(MoneyFormatter.format(value, currencySymbol, com.melvorix.onexcore.utils.ValueType.LIMIT), value)
    return BetOptionsState(
        button(settings.first), button(settings.second), button(settings.third),
        isExpanded = isExpanded, isDisabled = false, isError = false, isLoading = false, isContentVisible = true,
    )
}

/** The possible win title: after tax where the country taxes bets. */
fun getPossibleWinTitle(isTaxEnabled: Boolean, resourceManager: ResourceManager): String =
    resourceManager.getString(if (isTaxEnabled) R.string.simple_bet_possible_win_tax else R.string.simple_bet_possible_win)

/** "Possible win: <amount>", the amount after tax (and with the hyper bonus) where there is one. */
fun createPossibleWinSpannable(
    payout: Double,
    currencySymbol: String,
    taxModel: GetTaxModel,
    hyperBonusTax: CalculatedTaxModel?,
    resourceManager: ResourceManager,
    isTaxEnabled: Boolean,
): Spannable {
    val afterTax = if (isTaxEnabled && taxModel.payout > 0.0) taxModel.resultAmount else payout
    val amount = afterTax + (hyperBonusTax?.hyperBonus?.value ?: 0.0)
    return spannableContainer {
        appendText(getPossibleWinTitle(isTaxEnabled, resourceManager) + ": ")
        appendText(MoneyFormatter.formatWithCurrency(amount, currencySymbol), R.color.green)
    }
}

/** The stake field of [config]: its sum (empty while none), its limits once priced, and which buttons work. */
fun createStepInputState(config: StepInputUiModel, resourceManager: ResourceManager): StepInputState =
    StepInputState(
        sum = if (config.sum < 0.0) "" else MoneyFormatter.formatPlain(config.sum),
        limits = if (config.minSum < 0.0) "" else resourceManager.getString(R.string.simple_bet_limits,
            MoneyFormatter.formatPlain(config.minSum), MoneyFormatter.formatPlain(config.maxSum), config.currencySymbol),
        isInputFromKeyboard = config.isInputFromKeyboard,
        isMinusEnabled = config.isEnabled && config.sum > config.minSum,
        isPlusEnabled = config.isEnabled && (config.isVipBet || config.sum < config.maxSum),
        isAutoMaxVisible = config.isAutoMaxVisible,
        isAutoMaxChecked = config.autoMax.isEnabled,
        isEnabled = config.isEnabled && !config.isLoading,
    )
