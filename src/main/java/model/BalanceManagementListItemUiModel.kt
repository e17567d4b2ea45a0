package model

import androidx.annotation.StringRes

/** One of the account screen's actions under the history: top up or withdraw. */
enum class BalanceManagementListItemUiModel(@StringRes val titleRes: Int) {
    DEPOSIT(org.example.client.R.string.balance_management_deposit),
    WITHDRAW(org.example.client.R.string.balance_management_withdraw),
}
