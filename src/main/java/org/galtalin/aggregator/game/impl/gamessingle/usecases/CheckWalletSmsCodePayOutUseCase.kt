package org.galtalin.aggregator.game.impl.gamessingle.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository

/** Confirms a withdrawal from a game's wallet with the SMS [code] of operation [guid]. */
class CheckWalletSmsCodePayOutUseCase(private val repository: WalletSmsRepository, private val tokenRefresher: TokenRefresher) {
    suspend operator fun invoke(guid: String, code: String) = tokenRefresher.runWithToken { token -> repository.checkSmsCode(token, guid, code, false) }
}
