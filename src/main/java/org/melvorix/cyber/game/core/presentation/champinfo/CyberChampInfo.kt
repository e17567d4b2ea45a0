package org.melvorix.cyber.game.core.presentation.champinfo

import androidx.annotation.StringRes
import gamemodel.CyberGameDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/** The game's championship as the screen shows it, with the rules page when it is open. */
data class CyberChampInfoState(val champId: Long, val champName: String, val rules: Rules?) {
    data class Rules(val backgroundUrl: String, @StringRes val rulesRes: Int)
}

interface CyberChampInfoViewModel {
    fun onChampNameClick(name: String)
    fun onChampInfoClick()
    fun onRulesClick(backgroundUrl: String, rulesRes: Int)
    fun getChampInfoState(): Flow<CyberChampInfoState>
}

/**
 * The championship line of the game screen: its name or info opens the championship's games
 * ([openChamp] with the sport and championship), the rules button shows the discipline's rules.
 */
class CyberChampInfoViewModelDelegate(
    private val gameDetails: Flow<CyberGameDetailsModel>,
    private val openChamp: (sportId: Long, champId: Long, champName: String) -> Unit,
) : org.melvorix.ui_common.viewmodel.core.ViewModelDelegate() {
    private val rules = MutableStateFlow<CyberChampInfoState.Rules?>(null)
    private var last: CyberGameDetailsModel? = null

    fun getChampInfoState(): Flow<CyberChampInfoState> = combine(gameDetails, rules) { details, rules ->
        last = details
        CyberChampInfoState(details.champId, details.champName, rules)
    }

    fun onChampNameClick(name: String) {
        last?.let { openChamp(it.sportId, it.champId, name) }
    }

    fun onChampInfoClick() {
        last?.let { openChamp(it.sportId, it.champId, it.champName) }
    }

    fun onRulesClick(backgroundUrl: String, rulesRes: Int) {
        rules.value = CyberChampInfoState.Rules(backgroundUrl, rulesRes)
    }
}
