package walletdata

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository
import pow.PowWrapper

/**
 * A game wallet's operations: the proof of work the back end asks before it sends a code, and the
 * amount of each operation waiting for its code (by the operation's guid), kept while the app runs.
 */
class WalletDataSource(private val walletSmsRepository: WalletSmsRepository) {
    private val amounts = java.util.concurrent.ConcurrentHashMap<String, Double>()

    suspend fun getPowWrapper(token: String): PowWrapper = walletSmsRepository.getPowWrapper(token)

    fun putOperation(guid: String, amount: Double) {
        amounts[guid] = amount
    }

    fun amountOf(guid: String): Double? = amounts[guid]
}
