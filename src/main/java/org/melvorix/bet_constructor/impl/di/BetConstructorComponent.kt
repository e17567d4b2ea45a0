package org.melvorix.bet_constructor.impl.di

import android.content.SharedPreferences
import balance.BalanceFeatureImpl
import balance.ChangeBalanceFeature
import betconstructordata.BelbeRaLocalDataSource
import makebetcore.MakeBetCoreFeature
import balanceusecases.AddScreenBalanceUseCase
import balanceusecases.GetBalanceByIdUseCase
import balanceusecases.GetLastBalanceUseCase
import balanceusecases.UpdateMoneyUseCase
import betsettings.BetSettingsPrefsRepository
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import constructorrepository.BelbeRaRepository
import constructorrepository.BelbeRaService
import couponrepositories.CouponBetRepository
import network.ServiceGenerator
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.MakeBetScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetTaxModelScenario
import org.melvorix.betting.core.tax.domain.usecase.GetTaxUseCase
import geo.GetCurrentCountryIdUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase
import org.melvorix.feed.subscriptions.domain.usecases.BetResultSubscriptionService
import org.melvorix.feed.subscriptions.domain.usecases.SetSubscriptionOnBetResultUseCase
import usersettings.UserSettingsInteractor

/**
 * The bet constructor's graph, kept by hand: placing a constructor bet from the user's session,
 * bet settings ([settingsPreferences]) and balances, through the back end, and the tax preview of a
 * stake for the user's country. [couponBetRepository] is the coupon's own. It is the make-bet core
 * and balance-change features that the bet constructor's sheet graph takes.
 */
class BetConstructorComponent(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val session: UserSessionDataSource,
    private val balances: BalanceFeatureImpl,
    private val settingsPreferences: SharedPreferences,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val couponBetRepository: CouponBetRepository,
) : MakeBetCoreFeature, ChangeBalanceFeature {
    val betSettingsPrefsRepository by lazy { BetSettingsPrefsRepository(settingsPreferences) }

    /** The bet being built, which the make-bet sheet places. */
    val localDataSource = BelbeRaLocalDataSource()

    /** The back end's bet constructor: its players and bets, and placing its bets. */
    fun belbeRaRepository() = BelbeRaRepository(serviceGenerator.getService(BelbeRaService::class))

    override fun makeBetScenario() = MakeBetScenario(
        belbeRaRepository(),
        betSettingsPrefsRepository,
        tokenRefresher,
        UserInteractor(session),
        UserSettingsInteractor(session, settingsPreferences),
        SetSubscriptionOnBetResultUseCase(serviceGenerator.getService(BetResultSubscriptionService::class), tokenRefresher),
        GetLastBalanceUseCase(balances),
        UpdateMoneyUseCase(balances),
        GetBalanceByIdUseCase(balances),
        balances.getScreenBalanceByTypeScenario(),
        AddScreenBalanceUseCase(balances),
        GetCoefViewTypeUseCase(couponBetRepository),
    )

    /** The tax preview of a stake, in the currency of the make-bet screen's balance. */
    override fun getTaxModelScenario() = GetTaxModelScenario(GetTaxUseCase(serviceGenerator), balances.getScreenBalanceByTypeScenario(),
        AddScreenBalanceUseCase(balances), getCurrentCountryIdUseCase)
}
