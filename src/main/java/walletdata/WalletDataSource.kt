package walletdata

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository
import pow.PowWrapper

/**
 * A game wallet's operations: the proof of work the back end asks before it sends a code, and the
 * amount of each operation waiting for its code (by the operation's guid), kept by the repository
 * that sends it with the code while the app runs.
 */
class WalletDataSource(private val walletSmsRepository: WalletSmsRepository) {

    suspend fun getPowWrapper(token: String): PowWrapper = walletSmsRepository.getPowWrapper(token)

    fun putOperation(guid: String, amount: Double) {
        walletSmsRepository.putAmount(guid, amount)
    }

    fun amountOf(guid: String): Double? = walletSmsRepository.amountOf(guid)
}
