package wallets

import com.github.terrakok.cicerone.Screen
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment

/** The user's wallets: the account (balance management) screen. */
class WalletsScreenFactory {
    fun walletsScreen(): Screen = BalanceManagementFragment.Screen()
}
