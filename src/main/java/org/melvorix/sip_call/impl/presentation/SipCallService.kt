/*
 * Stand-in for the service that holds a SIP call: the device's SIP stack is missing on this host
 * (android.net.sip is gone from SDK 35), so the service holds no call; it still ends itself on the
 * stop-call action that the app's SIP config names, as the call screen asks of it.
 */
package org.melvorix.sip_call.impl.presentation

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SipCallService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == SipCallServiceConfigImpl().stopCallAction) stopSelf()
        return START_NOT_STICKY
    }
}
