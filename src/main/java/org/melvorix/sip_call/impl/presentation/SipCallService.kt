package org.melvorix.sip_call.impl.presentation

import android.app.Service
import android.content.Intent
import android.net.sip.SipAudioCall
import android.os.IBinder
import app.di2.SipComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds a support call: started, it calls the support line that the back end gives on the device's SIP stack,
 * and the call's time runs from when it connects; the stop-call action (or the call ending) ends it and the
 * service with it.
 */
class SipCallService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sip: SipComponent get() = SipComponent.of(this)
    private var call: SipAudioCall? = null
    private var dialing: Job? = null

    private val listener = object : SipAudioCall.Listener() {
        override fun onCallEstablished(call: SipAudioCall) {
            sip.sipTimeInteractor.start()
        }

        override fun onCallEnded(call: SipAudioCall) = finish()

        override fun onError(call: SipAudioCall, errorCode: Int, errorMessage: String?) = finish()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent?.action == SipCallServiceConfigImpl().stopCallAction -> call?.endCall() ?: finish()
            call == null && dialing?.isActive != true -> dialing = scope.launch {
                runCatching { sip.sipManager.makeAudioCall(CALLER, sip.supportLine().uri, listener, TIMEOUT_SECONDS) }
                    .onSuccess { placed -> call = placed }
                    .onFailure { finish() }
            }
        }
        return START_NOT_STICKY
    }

    private fun finish() {
        call?.close()
        call = null
        sip.sipTimeInteractor.reset()
        stopSelf()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        /** The caller's address: support calls are made without an account of the caller's own. */
        const val CALLER = "sip:anonymous@anonymous.invalid"
        const val TIMEOUT_SECONDS = 30
    }
}
