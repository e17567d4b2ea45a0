package com.melvorix.balance.change_balance.dialog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import balance.BalanceFeature
import balance.BalanceFeatureImpl
import balance.BalanceInteractor
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import coroutines.CoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.StateFlow
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.AppScreensProvider
import router.Router
import sport.SportService
import usecases.BalanceChangeUseCase
import usecases.CheckBalanceUseCase

/**
 * The balance dialog's presenter: the balances of the screen [balanceScreenType] and the choice of
 * one, through the same rules as the Compose dialog's [ChangeBalanceViewModel] (outside custom
 * mode; amounts hidden unless [isVisible]).
 */
class ChangeBalancePresenter(
    balanceScreenType: BalanceScreenType,
    isVisible: Boolean,
    balanceInteractor: BalanceInteractor,
    appScreensProvider: AppScreensProvider?,
    analyticsTracker: DepositAnalytics,
    analyticsScope: AnalyticsScope,
    profileInteractor: ProfileInteractor,
    coroutineDispatchers: CoroutineDispatchers,
    balanceFeature: BalanceFeature,
    router: Router,
    sportService: SportService,
    @Suppress("UNUSED_PARAMETER") secondarySportService: SportService,
) {
    // The balance feature's one implementation holds the screens' balances that the scenarios update.
    private val viewModelFactory = (balanceFeature as BalanceFeatureImpl).let { feature ->
        ViewModelFactory(mapOf(ChangeBalanceViewModel::class.java to Provider {
        ChangeBalanceViewModel(
            balanceScreenType, false, !isVisible, feature.getScreenBalanceByTypeScenario(),
            UpdateWithCheckGamesAggregatorScenario(feature), CheckBalanceUseCase(balanceInteractor),
            GetLastBalanceUseCase(feature), BalanceChangeUseCase(balanceInteractor), balanceInteractor, appScreensProvider,
            analyticsTracker, analyticsScope, profileInteractor, coroutineDispatchers, router, sportService,
        )
        }))
    }

    /** The dialog's view model, kept in (and cleared with) the dialog that [attach] was given. */
    lateinit var viewModel: ChangeBalanceViewModel
        private set

    /**
     * Takes the view model of [owner] (the dialog), made there once through the factory: a dialog made anew
     * (activity recreated) takes the same one, whose router the dialog keeps in the same store.
     */
    fun attach(owner: ViewModelStoreOwner) {
        viewModel = ViewModelProvider(owner, viewModelFactory)[ChangeBalanceViewModel::class.java]
    }

    /** Loading, the balances with the screen's one, or the error that stopped the load. */
    val state: StateFlow<ChangeBalanceViewModel.State> get() = viewModel.getState()

    /** Makes [balance] the screen's (and the app's last) balance unless it is gone from the back end. */
    fun onBalanceClicked(balance: BalanceModel) = viewModel.onBalanceClicked(balance)
}
