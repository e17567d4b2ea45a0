package org.galtalin.aggregator

import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModel
import org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletSmsTest {

    @Test
    fun aWalletTopUpAsksForTheSmsCodeAndAWrongCodeIsRefused() {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn()
        val sent = runBlocking {
            val pow = casino.tokenRefresher.runWithToken { token -> casino.walletSmsRepository.getPowWrapper(token) }
            casino.getSendWalletSmsCodeUseCase().sendCode(109L, pow).first()
        }
        // a top-up of 10, as the wallet's dialog keeps it for its code
        casino.walletDataSource.putOperation(sent.guid, 10.0)
        // the code the phone received
        val code = Store.list("wallet", "sms").map { it.asJsonObject }.single { it["guid"].asString == sent.guid }["code"].asString
        val dialog = casino.getSmsSendViewModelFactory().create(SmsSendViewModel::class.java)

        dialog.onCodeEntered(sent.guid, ((code.toInt() + 1) % 1_000_000).toString(), payIn = true)
        CasinoTestSupport.idleUntil { dialog.getState().value is State.Refused }
        assertEquals(State.Refused("Wrong code"), dialog.getState().value)

        dialog.onCodeEntered(sent.guid, code, payIn = true)
        CasinoTestSupport.idleUntil { dialog.getState().value == State.Confirmed }
        assertEquals(State.Confirmed, dialog.getState().value)
    }
}
