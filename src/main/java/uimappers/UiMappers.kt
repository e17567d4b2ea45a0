package uimappers

import cashbacklevels.CashbackLevelUiModel
import cashbackusecases.CashbackUserInfo
import cashbackusecases.LevelInfoModel

import java.text.DecimalFormat
import org.example.client.R
import org.melvorix.uikit_aggregator.aggregatorvipcashback.AggregatorVipCashback
import resources.ResourceManager
import uimodels.CashbackAdapterModel
import uimodels.GameCardUiModel
import uimodels.GamesCategory
import uimodels.GamesCategoryUiModel

/** The row of this category with the cards [games] under [title]. */
fun GamesCategory.toGamesCategoryUiModel(
    isVirtual: Boolean,
    style: Int,
    games: List<GameCardUiModel>,
    title: String,
): GamesCategoryUiModel = GamesCategoryUiModel(style, index, this, title, games, false, isVirtual)

/** The card look that the remote config's cashback style names. */
fun String.toVipCashbackType(): AggregatorVipCashback.Type = AggregatorVipCashback.Type.fromConfig(this)

/** The level as shown, its percent written with [decimalFormat]. */
fun LevelInfoModel.toCashbackLevelUiModel(
    resourceManager: ResourceManager,
    decimalFormat: DecimalFormat,
    type: AggregatorVipCashback.Type,
): CashbackLevelUiModel =
    CashbackLevelUiModel(id, title, resourceManager.getString(R.string.casino_cashback_percent, decimalFormat.format(percent)), type)

/** The cashback card of the user, at their level among [levels]. */
fun CashbackUserInfo.toCashbackAdapterModel(
    levels: List<CashbackLevelUiModel>,
    type: AggregatorVipCashback.Type,
    resourceManager: ResourceManager,
    decimalFormat: DecimalFormat,
): CashbackAdapterModel = CashbackAdapterModel.Content(
    type = type,
    currentLevel = levels.firstOrNull { it.id == levelId },
    cashback = resourceManager.getString(R.string.casino_cashback_amount, decimalFormat.format(cashback)),
    progress = progress.coerceIn(0, 100),
    levels = levels,
)
