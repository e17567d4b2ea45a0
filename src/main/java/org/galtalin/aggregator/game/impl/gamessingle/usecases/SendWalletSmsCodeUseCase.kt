/*
 * Requests a new wallet SMS code for a product id, wrapped in a cold flow that emits one result
 * from the repository call made with a token from the token refresher.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases

import walletsms.WalletSmsResult
import com.melvorix.onexuser.domain.managers.TokenRefresher
import pow.PowWrapper
import kotlinx.coroutines.flow.flow
import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository

class SendWalletSmsCodeUseCase(
    private val walletSmsRepository: WalletSmsRepository,
    private val tokenRefresher: TokenRefresher
) {
    suspend fun sendCode(productId: Long, powWrapper: PowWrapper) = flow<WalletSmsResult> {
        // The token refresher supplies the token; the repository result, not the token, is the
        // emitted value.
        emit(tokenRefresher.refresh { token ->
            walletSmsRepository.sendSmsCode(
                token = token,
                productId = productId,
                powWrapper = powWrapper
            )
        })
    }
}
