package org.melvorix.sip_call.impl.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.sip.SipManager
import com.onex.domain.info.sip.interactors.SipInteractor
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.Router
import sipcall.SipCallRepository
import sipcall.SipCallSettings

/**
 * The support call's presenter. The call itself runs in the SIP call service on the device's SIP
 * stack ([sipManager], with [pendingIntent] for incoming calls); this presenter starts and ends it.
 */
class SipCallPresenter(
    private val context: Context,
    private val sipInteractor: SipInteractor,
    private val sipTimeInteractor: SipTimeInteractor,
    private val sipManager: SipManager,
    private val pendingIntent: PendingIntent,
    private val connectionObserver: ConnectionObserver,
    private val settings: SipCallSettings,
    private val repository: SipCallRepository,
    private val router: Router,
) {
    /** Starts a support call in the call's service; false when the device has no SIP stack. */
    fun call(): Boolean {
        if (!sipInteractor.isSupported(context)) return false
        context.startService(Intent().setClassName(context, settings.serviceConfig.serviceName))
        return true
    }

    /** Ends the support call in progress, if any: the call's service is told to stop and the call's time is reset. */
    fun stopAll() {
        if (!sipInteractor.isCalling()) return
        val config = settings.serviceConfig
        context.startService(Intent(config.stopCallAction).setClassName(context, config.serviceName))
        sipTimeInteractor.reset()
    }
}
