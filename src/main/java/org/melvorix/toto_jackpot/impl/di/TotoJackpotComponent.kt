/*
 * Wires the toto jackpot by hand around a single TotoJackpotDataSource. The cached-draw, variants
 * and max-sum use cases are built once with the component, the history repository on first use,
 * and every other scenario, the bet repository and each view model anew on each call. Because they
 * all share that data source, the picks and the loaded draw stay for as long as the component
 * lives, across view models. The tax status scenarios come from the toto core component.
 */
package org.melvorix.toto_jackpot.impl.di

import balance.BalanceFeature
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.toto_bet.core.di.TotoBetCoreComponent
import org.melvorix.toto_jackpot.impl.data.TotoJackpotDataSource
import org.melvorix.toto_jackpot.impl.data.TotoJackpotService
import org.melvorix.toto_jackpot.impl.domain.scenario.BetSumHintScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.GetJackpotHistoryScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.MakeBetScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.MaxBetSumChecker
import org.melvorix.toto_jackpot.impl.domain.scenario.MinBetSumScenario
import org.melvorix.toto_jackpot.impl.presentation.TotoJackpotViewModel
import repository.JackpotHistoryRepository
import repository.MakeBetRepository
import usecases.GetCacheJackpotTiragUseCase
import usecases.GetJackpotTypeUseCase
import usecases.GetMaxBetSumUseCase
import usecases.GetOutcomesUseCase
import usecases.GetVariantsAmountUseCase
import usecases.LoadJackpotTiragUseCase

/** The toto jackpot's graph, kept by hand: one jackpot being filled in, its sum checks, placing the bet and the bets placed, and the toto's tax status from [totoBet]. */
class TotoJackpotComponent(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val balanceFeature: BalanceFeature,
    private val totoBet: TotoBetCoreComponent,
) {
    /**
     * The one data source of this component; loading the draw, toggling picks, reading outcomes
     * and the jackpot type all go through it.
     */
    private val dataSource = TotoJackpotDataSource()
    /**
     * A getter rather than a stored field, so each access calls getService again.
     */
    private val service get() = serviceGenerator.getService(TotoJackpotService::class)
    private val getCacheJackpotTiragUseCase = GetCacheJackpotTiragUseCase(dataSource)
    private val getVariantsAmountUseCase = GetVariantsAmountUseCase(dataSource)
    private val getMaxBetSumUseCase = GetMaxBetSumUseCase(getCacheJackpotTiragUseCase)

    /**
     * Created on first use and kept afterwards, holding the service obtained at that moment.
     */
    private val jackpotHistoryRepository by lazy { JackpotHistoryRepository(service, tokenRefresher) }

    fun getJackpotHistoryScenario() = GetJackpotHistoryScenario(jackpotHistoryRepository, balanceFeature)
    fun loadJackpotTiragUseCase() = LoadJackpotTiragUseCase(service, dataSource)
    /**
     * Handed to the view model as a function reference, so picks reach the shared data source
     * without a use case.
     */
    fun toggleOutcome(index: Int, outcome: Int) = dataSource.toggleOutcome(index, outcome)
    fun minBetSumScenario() = MinBetSumScenario(getCacheJackpotTiragUseCase, getVariantsAmountUseCase)
    fun maxBetSumChecker() = MaxBetSumChecker(getMaxBetSumUseCase, getCacheJackpotTiragUseCase, getVariantsAmountUseCase)
    fun betSumHintScenario() = BetSumHintScenario(getMaxBetSumUseCase, minBetSumScenario())
    /**
     * Builds a fresh MakeBetRepository on every call; outcomes and jackpot type come from the
     * shared data source.
     */
    fun makeBetScenario() = MakeBetScenario(
        MakeBetRepository(service, tokenRefresher),
        GetOutcomesUseCase(dataSource),
        getCacheJackpotTiragUseCase,
        GetJackpotTypeUseCase(dataSource),
        balanceFeature,
    )

    /** The toto jackpot page's view model. */
    fun totoJackpotViewModel() = TotoJackpotViewModel(
        loadJackpotTiragUseCase(), GetJackpotTypeUseCase(dataSource), ::toggleOutcome, GetOutcomesUseCase(dataSource),
        minBetSumScenario(), betSumHintScenario(), makeBetScenario(), getJackpotHistoryScenario(), balanceFeature,
        totoBet.loadAndSaveTaxStatusScenario(), totoBet.getTaxStatusUseCase(),
    )
}
