/*
 * Places a bet-constructor bet for the current user and returns the resulting coupon. It loads the
 * user, picks the balance to bet from, then places the bet through the repository inside
 * tokenRefresher.refreshToken, which supplies the token. After that it tries to subscribe to the
 * bet's result and pushes the returned wallet balance to the money store. Subscription failures
 * are swallowed, while failures in loading the user, looking up the balance, placing the bet or
 * updating money reach the caller.
 */
package org.melvorix.bet_constructor.impl.makebet.domain.scenario

import balancescenarios.GetScreenBalanceByTypeScenario
import balanceusecases.AddScreenBalanceUseCase
import balanceusecases.GetBalanceByIdUseCase
import balanceusecases.GetLastBalanceUseCase
import balanceusecases.UpdateMoneyUseCase
import app.bets.model.CouponCoefModel
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase
import kotlinx.coroutines.rx2.await
import constructorrepository.BelbeRaRepository
import usersettings.UserSettingsInteractor
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.feed.subscriptions.domain.usecases.SetSubscriptionOnBetResultUseCase
import players.PlayerModel
import betsettings.BetSettingsPrefsRepository

class MakeBetScenario(
    private val belbeRaRepository: BelbeRaRepository,
    private val betSettingsPrefsRepository: BetSettingsPrefsRepository,
    private val tokenRefresher: TokenRefresher,
    private val userInteractor: UserInteractor,
    private val userSettingsInteractor: UserSettingsInteractor,
    private val setSubscriptionOnBetResultUseCase: SetSubscriptionOnBetResultUseCase,
    private val getLastBalanceUseCase: GetLastBalanceUseCase,
    private val updateMoneyUseCase: UpdateMoneyUseCase,
    private val getBalanceByIdUseCase: GetBalanceByIdUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase,
    private val getCoefViewTypeUseCase: GetCoefViewTypeUseCase,
) {

    suspend operator fun invoke(
        players: List<PlayerModel>,
        bet: BetModel,
        sum: Double,
        sportId: Long,
        promoCode: String,
        isPromoBet: Boolean,
        isApprovedBet: Boolean,
        oneClick: Boolean
    ): CouponCoefModel {
        // Suspends on the Rx single. Its userId is used for both the promo balance lookup and the
        // result subscription.
        val user = userInteractor.getUserInfoSingle().await()

        // Promo bets take the balance fetched by the user's id. Every other bet takes the
        // BET_CONSTRUCTOR screen balance and stores it back for that screen.
        val balance: BalanceModel = if (isPromoBet) {
            getBalanceByIdUseCase(user.userId)
        } else {
            getScreenBalanceByTypeScenario(screenBalanceType = BalanceScreenType.BET_CONSTRUCTOR)
                .also {
                    addScreenBalanceUseCase(
                        screenBalanceType = BalanceScreenType.BET_CONSTRUCTOR,
                        balanceModel = it
                    )
                }
        }

        val result = tokenRefresher.refreshToken { token ->
            val settingsModel = betSettingsPrefsRepository.getSettings().value

            belbeRaRepository.makeBet(
                token,
                user,
                balance,
                bet,
                players,
                sum,
                settingsModel,
                sportId,
                promoCode,
                isApprovedBet,
                getCoefViewTypeUseCase.invoke(),
                oneClick
            )
        }

        // A failed subscription must not fail the placed bet
        runCatching { subscribeOnBetResult(user.userId, result.id.toLong()) }
        // Reached only if the bet call returned. It updates the wallet named by the result with
        // the balance the result reports.
        updateMoneyUseCase(result.walletId, result.balance)

        return result
    }

    /**
     * Called only from invoke after the bet is placed; any exception thrown here is swallowed by
     * the caller's runCatching.
     */
    private suspend fun subscribeOnBetResult(userId: Long, betId: Long) {
        // Unauthorized users get no subscription. The account comes from the last balance.
        if (userSettingsInteractor.isAuthorized()) {
            val account = getLastBalanceUseCase()

            setSubscriptionOnBetResultUseCase(
                userId = userId,
                accountId = account,
                longArrayOf(betId)
            )
        }
    }

}
