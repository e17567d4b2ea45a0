package balance

import balances.DeleteAllBalancesUseCase
import balances.DeleteAllScreenBalancesUseCase

import android.content.SharedPreferences
import balancescenarios.GetScreenBalanceByTypeScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The balance feature over the back end's list of the user's accounts: the amounts that results
 * carry are kept in [preferences], and each screen works with the account chosen on it, else the
 * first (primary) one.
 */
class BalanceFeatureImpl(
    private val service: BalanceService,
    private val tokenRefresher: TokenRefresher,
    private val preferences: SharedPreferences,
) : BalanceFeature {
    private val storage = object : BalanceStorage {
        override fun update(balanceId: Long, money: Double) {
            preferences.edit().putLong(KEY_MONEY + balanceId, money.toRawBits()).apply()
        }
    }

    private val screenBalance = object : GetScreenBalanceByTypeScenario {
        override suspend fun invoke(screenBalanceType: BalanceScreenType): BalanceModel {
            val balances = getBalances()
            val chosen = preferences.getLong(KEY_SCREEN + screenBalanceType.name, 0L)
            val balance = balances.firstOrNull { it.id == chosen } ?: balances.firstOrNull()
                ?: throw IllegalStateException("The user has no balance")
            storage.update(balance.id, balance.money)
            return balance
        }
    }

    override fun getBalanceStorage(): BalanceStorage = storage

    override fun getScreenBalanceByTypeScenario(): GetScreenBalanceByTypeScenario = screenBalance

    override fun deleteAllBalancesUseCase() = DeleteAllBalancesUseCase(preferences)

    override fun deleteAllScreenBalancesUseCase() = DeleteAllScreenBalancesUseCase(preferences)

    /** The user's accounts as the back end has them now. */
    suspend fun getBalances(): List<BalanceModel> = tokenRefresher.runWithToken { token: String -> service.getBalances(token) }

    /** Makes [balance] the one the screen [type] works with, and the last one used. */
    fun setScreenBalance(type: BalanceScreenType, balance: BalanceModel) {
        preferences.edit().putLong(KEY_SCREEN + type.name, balance.id).putLong(KEY_LAST, balance.id).apply()
        storage.update(balance.id, balance.money)
    }

    /** Whether an account was put on the screen [type]. */
    fun hasScreenBalance(type: BalanceScreenType): Boolean = preferences.contains(KEY_SCREEN + type.name)

    /** The id of the balance last put on a screen; 0 while none was. */
    fun lastBalanceId(): Long = preferences.getLong(KEY_LAST, 0L)

    /** The amount last known of the balance [balanceId], or null. */
    fun storedMoney(balanceId: Long): Double? =
        if (preferences.contains(KEY_MONEY + balanceId)) Double.fromBits(preferences.getLong(KEY_MONEY + balanceId, 0L)) else null

    companion object {
        const val PREFERENCES = "balances"
        private const val KEY_MONEY = "money_"
        private const val KEY_SCREEN = "screen_"
        private const val KEY_LAST = "last_balance"
    }
}

/** The back end's list of the user's accounts. */
interface BalanceService {
    @GET("Balance/List")
    suspend fun getBalances(@Header("Authorization") token: String): List<BalanceModel>
}
