/*
 * Requests a repeat of a wallet SMS code for an existing guid, wrapped in a cold flow that emits
 * one result from the repository call made with a token from the token refresher.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases

import walletsms.WalletSmsResult
import com.melvorix.onexuser.domain.managers.TokenRefresher
import pow.PowWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository

class ResendWalletSmsCodeUseCase(
    private val walletSmsRepository: WalletSmsRepository,
    private val tokenRefresher: TokenRefresher
) {
    suspend fun resendCode(guid: String, powWrapper: PowWrapper): Flow<WalletSmsResult> = flow {
        // Nothing runs until the flow is collected, and each collection sends a new resend
        // request.
        emit(tokenRefresher.refresh { token ->
            walletSmsRepository.resendSmsCode(
                token = token,
                guid = guid,
                powWrapper = powWrapper
            )
        })
    }
}
