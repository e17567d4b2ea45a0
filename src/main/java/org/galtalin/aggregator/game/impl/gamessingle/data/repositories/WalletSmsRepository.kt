package org.galtalin.aggregator.game.impl.gamessingle.data.repositories

import java.security.MessageDigest
import network.ServiceGenerator
import org.galtalin.aggregator.game.impl.gamessingle.data.api.CheckSmsRequest
import org.galtalin.aggregator.game.impl.gamessingle.data.api.ResendSmsRequest
import org.galtalin.aggregator.game.impl.gamessingle.data.api.SendSmsRequest
import org.galtalin.aggregator.game.impl.gamessingle.data.api.SmsResponse
import org.galtalin.aggregator.game.impl.gamessingle.data.api.WalletSmsApi
import pow.PowWrapper
import walletsms.WalletSmsResult

/**
 * The SMS codes that confirm a game wallet's top-up or withdrawal: a code is sent for a game's
 * [productId] with a proof of work, sent again for the operation's guid, and checked with the
 * operation's amount, which the back end then moves; its refusal (a wrong code, too little money)
 * is thrown as its ServerException.
 */
class WalletSmsRepository(private val serviceGenerator: ServiceGenerator) {
    private val api: WalletSmsApi get() = serviceGenerator.getService(WalletSmsApi::class)
    private val amounts = java.util.concurrent.ConcurrentHashMap<String, Double>()

    /** Keeps [amount] as the sum of the operation [guid], while it waits for its code. */
    fun putAmount(guid: String, amount: Double) {
        amounts[guid] = amount
    }

    fun amountOf(guid: String): Double? = amounts[guid]

    /**
     * The work the back end asks to be proved before it sends a code, solved: the first number
     * whose SHA-256, after the challenge, starts with the asked count of zero hex digits.
     */
    suspend fun getPowWrapper(token: String): PowWrapper {
        val task = api.getChallenge(token).extractValue()
        val prefix = "0".repeat(task.difficulty)
        val digest = MessageDigest.getInstance("SHA-256")
        val nonce = generateSequence(0L) { it + 1 }
            .first { nonce -> digest.digest("${task.challenge}$nonce".toByteArray()).joinToString("") { "%02x".format(it) }.startsWith(prefix) }
        return PowWrapper(task.challenge, nonce.toString())
    }

    suspend fun sendSmsCode(token: String, productId: Long, powWrapper: PowWrapper): WalletSmsResult =
        api.send(token, SendSmsRequest(productId, powWrapper.powToken, powWrapper.powAnswer)).extractValue().toResult()

    suspend fun resendSmsCode(token: String, guid: String, powWrapper: PowWrapper): WalletSmsResult =
        api.resend(token, ResendSmsRequest(guid, powWrapper.powToken, powWrapper.powAnswer)).extractValue().toResult()

    /** Checks [code] for the operation [guid]: a top-up when [payIn], else a withdrawal, of the operation's kept sum. */
    suspend fun checkSmsCode(token: String, guid: String, code: String, payIn: Boolean) {
        val amount = amounts[guid] ?: throw IllegalStateException("No amount for the operation $guid")
        api.check(token, CheckSmsRequest(guid, code, payIn, amount)).extractValue()
        amounts.remove(guid)
    }

    private fun SmsResponse.toResult() = WalletSmsResult(guid, resendAfter, message.orEmpty())
}
