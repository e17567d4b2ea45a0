package org.melvorix.client1.makebet.presentation

import org.example.client.R
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** How an outcome changed since the user saw it: its coefficient went up or down, or it was blocked; [messageRes] says so. */
enum class BetChangeType(val messageRes: Int) {
    COEF_UP(R.string.bet_error_coef_up),
    COEF_DOWN(R.string.bet_error_coef_down),
    BLOCKED(R.string.bet_error_coef_block);

    companion object {
        /** The change from [seen] to [current]; null when the outcome is as the user saw it. */
        fun of(seen: BetInfo, current: BetInfo): BetChangeType? = when {
            current.blocked -> BLOCKED
            current.betCoef > seen.betCoef -> COEF_UP
            current.betCoef < seen.betCoef -> COEF_DOWN
            else -> null
        }
    }
}
