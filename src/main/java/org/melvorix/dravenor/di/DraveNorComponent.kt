package org.melvorix.dravenor.di

import app.dravenor.sale.SaleComponentBuilder
import balance.BalanceFeatureImpl
import betevent.BetEventEditModel
import betevent.BetEventRepository
import betinfo.BetInfoModel
import betinfo.BetInfoRepository
import coef.BetInteractor
import coeftype.CoefTypeFeature
import dravenor.editevent.dagger.EditEventComponentFactory
import event.EventFeature
import games.GamesRepository
import history.BetHistoryFeature
import config.ConfigRepository
import game.GameFeature
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase
import org.melvorix.dravenor.edit_event.data.GameEventsApi
import org.melvorix.dravenor.edit_event.domain.EventCardRepository
import org.melvorix.dravenor.edit_event.domain.EventCardUseCase
import org.melvorix.dravenor.edit_event.domain.EventRepository
import org.melvorix.dravenor.edit_event.domain.GetEventGroupsScenario
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.AddScreenBalanceUseCase
import balanceusecases.GetBalanceByIdUseCase
import betsubscriptions.AddBetSubscriptionsUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import historyrepository.BetHistoryService
import network.ServiceGenerator
import org.melvorix.dravenor.history.domain.usecases.AddBetSubscriptionsScenario
import org.melvorix.dravenor.history.domain.usecases.ApplyBalanceScenario
import org.melvorix.dravenor.history.domain.usecases.CancelAutoBetScenario
import org.melvorix.dravenor.history.domain.usecases.CancelAutoBetUseCase
import org.melvorix.dravenor.history.domain.usecases.ClearBalanceUseCase
import org.melvorix.dravenor.history.domain.usecases.ClearHistoryTypeUseCase
import org.melvorix.dravenor.history.domain.usecases.DeleteOrderScenario
import org.melvorix.dravenor.history.domain.usecases.DeleteOrderUseCase
import org.melvorix.dravenor.history.domain.usecases.IsCompactModeUseCase
import org.melvorix.dravenor.history.domain.usecases.SetCompactModeUseCase
import org.melvorix.dravenor_champ.history.domain.usecases.RemoveBetBonusScenario
import org.melvorix.feed.subscriptions.domain.usecases.BetResultSubscriptionService
import settingsprefs.AppConfig
import historyfilter.TimeFilterRepository
import historyrepository.BetHistoryRepository
import org.melvorix.dravenor.core.data.DraveNorFilterDataSource
import org.melvorix.dravenor.core.data.DraveNorFilterRepositoryImpl
import org.melvorix.dravenor.history.domain.usecases.GetHistoryScenario
import org.melvorix.dravenor.history.presentation.BetHistoryKind
import org.melvorix.dravenor.history.presentation.BetHistoryViewModel
import org.melvorix.dravenor.history.domain.usecases.SetTimeFilterUseCase
import org.melvorix.dravenor.history.domain.usecases.UpdateStatusFilterUseCase
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponRemoteDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource
import org.melvorix.dravenor.edit_coupon.data.repository.EditCouponRepositoryImpl
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModel
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager
import router.Router
import org.melvorix.dravenor.filter.presentation.HistoryAggregatorFilterViewModel
import usecase.GetAggregatorFilterBetTypeModelUseCase
import usecase.GetAggregatorFilterUseCase
import usecase.GetAggregatorGameTypeModelUseCase
import usecase.SetAggregatorFilterModelUseCase

/**
 * The bet history's graph, kept by hand: one filter state and one time range for the app, the
 * filter use cases, the filtered history read from the back end through [betHistoryRepository],
 * the casino history filter screen's view model, the sale's confirm graph, the auto bet and order actions, bet-result subscriptions and the
 * history balance (through [serviceGenerator] with [tokenRefresher], on [balances]), and the
 * display settings in [appConfig], the bets last read for each balance and type (one repository, which
 * the clear use cases empty), the coupon of a placed bet being edited (one edit at a time), and the
 * edit of one of its events: the game's market groups (under the remote config in [configRepository]).
 */
class DraveNorComponent(
    private val resourceManager: ResourceManager,
    private val connectionObserver: () -> ConnectionObserver,
    private val betHistoryRepository: () -> BetHistoryRepository,
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val balances: () -> BalanceFeatureImpl,
    private val appConfig: () -> AppConfig,
    private val configRepository: () -> ConfigRepository,
    private val createEditEventComponentFactory: (DraveNorComponent) -> EditEventComponentFactory,
    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
) {
    private val filterRepository by lazy { DraveNorFilterRepositoryImpl(DraveNorFilterDataSource()) }
    private val timeFilterRepository by lazy { TimeFilterRepository() }

    fun filterRepository() = filterRepository
    fun updateStatusFilterUseCase() = UpdateStatusFilterUseCase(filterRepository)
    /** The casino history's filter screen's view model, closing through [router]. */
    fun historyAggregatorFilterViewModel(router: Router) = HistoryAggregatorFilterViewModel(
        GetAggregatorFilterUseCase(filterRepository), SetAggregatorFilterModelUseCase(filterRepository),
        GetAggregatorFilterBetTypeModelUseCase(filterRepository), GetAggregatorGameTypeModelUseCase(filterRepository), router)
    fun setTimeFilterUseCase() = SetTimeFilterUseCase(timeFilterRepository)
    private val historyRepository by lazy { betHistoryRepository.invoke() }
    fun betHistoryRepository() = historyRepository
    fun clearBalanceUseCase() = ClearBalanceUseCase(historyRepository)
    fun clearHistoryTypeUseCase() = ClearHistoryTypeUseCase(historyRepository)
    fun saleComponentBuilder() = SaleComponentBuilder(resourceManager)

    /** The sale dialog's view model for [item] at the sale price [saleData]. */
    fun saleDialogViewModel(item: HistoryItemModel, autoSale: Boolean, saleData: SaleDataModel) =
        SaleDialogViewModel(resourceManager, item, autoSale, saleData, saleData.currentSaleSum, connectionObserver())
    fun getHistoryScenario() = GetHistoryScenario(filterRepository, timeFilterRepository, betHistoryRepository())

    /** The view model of a bet history screen listing what [kind] shows, in the HISTORY balance's currency. */
    fun betHistoryViewModel(kind: BetHistoryKind) = BetHistoryViewModel(kind, getHistoryScenario(), balances().getScreenBalanceByTypeScenario(),
        filterRepository, updateStatusFilterUseCase(), setTimeFilterUseCase(), balances()::getBalances, applyBalanceScenario(),
        isCompactModeUseCase(), setCompactModeUseCase(), betHistoryRepository(), cancelAutoBetScenario(), deleteOrderScenario(),
        addBetSubscriptionsScenario(), removeBetBonusScenario(), editCouponRepository(), resourceManager)

    private fun historyService() = serviceGenerator.getService(BetHistoryService::class)
    private fun updateWithCheckGamesAggregatorScenario() = UpdateWithCheckGamesAggregatorScenario(balances())

    fun cancelAutoBetScenario() = CancelAutoBetScenario(CancelAutoBetUseCase(historyService()), tokenRefresher,
        balances().getScreenBalanceByTypeScenario(), updateWithCheckGamesAggregatorScenario())
    fun deleteOrderScenario() = DeleteOrderScenario(DeleteOrderUseCase(historyService()), tokenRefresher,
        balances().getScreenBalanceByTypeScenario(), AddScreenBalanceUseCase(balances()))
    fun addBetSubscriptionsScenario() = AddBetSubscriptionsScenario(
        AddBetSubscriptionsUseCase(serviceGenerator.getService(BetResultSubscriptionService::class), tokenRefresher),
        balances().getScreenBalanceByTypeScenario(), updateWithCheckGamesAggregatorScenario())
    fun applyBalanceScenario() = ApplyBalanceScenario(AddScreenBalanceUseCase(balances()), GetBalanceByIdUseCase(balances()))
    fun removeBetBonusScenario() = RemoveBetBonusScenario(betHistoryRepository())
    fun isCompactModeUseCase() = IsCompactModeUseCase(appConfig())
    fun setCompactModeUseCase() = SetCompactModeUseCase(appConfig())

    val editCouponLocalDataSource by lazy { EditCouponLocalDataSource() }
    val historyCouponItemLocalDataSource by lazy { HistoryCouponItemLocalDataSource() }

    /** The edit of a placed bet's coupon: its events and systems, loaded through [serviceGenerator]. */
    fun editCouponRepository() = EditCouponRepositoryImpl(EditCouponRemoteDataSource(serviceGenerator), tokenRefresher,
        dispatchers, editCouponLocalDataSource, historyCouponItemLocalDataSource)

    /** The games' markets, read from the back end for the edit of an event. */
    val gameFeature: GameFeature = object : GameFeature {
        override fun gameEventsApi(): GameEventsApi = serviceGenerator.getService(GameEventsApi::class)
    }
    val getGameEventStreamUseCase by lazy { GetGameEventStreamUseCase() }
    val betInteractor by lazy { BetInteractor() }

    /** The market groups of a game for the edit of its event in the coupon being edited. */
    fun getEventGroupsScenario() = GetEventGroupsScenario(EventRepository(gameFeature), getGameEventStreamUseCase, betInteractor,
        GetRemoteConfigUseCase(configRepository()))
    fun eventCardRepository() = EventCardRepository(editCouponRepository())
    fun eventCardUseCase() = EventCardUseCase(editCouponRepository())

    /** The edit-event screen's graphs, one for each event being edited. */
    val editEventComponentFactory by lazy { createEditEventComponentFactory(this) }

    /** The history's parts that the edit-event graph takes as features and repositories. */
    val editEventFeatures = EditEventFeatures()

    inner class EditEventFeatures : BetHistoryFeature, EventFeature, CoefTypeFeature, BetEventRepository, BetInfoRepository {
        private val games = object : GamesRepository {}
        override fun gamesRepository(): GamesRepository = games
        override fun getGameEventStreamUseCase() = this@DraveNorComponent.getGameEventStreamUseCase
        override fun betInteractor() = this@DraveNorComponent.betInteractor
        override fun getBetEvents(): List<BetEventEditModel> = editCouponRepository().getBetEvents()
        override fun hasBetInfo(betInfoModel: BetInfoModel) = editCouponRepository().hasBetInfo(betInfoModel)
    }
}
