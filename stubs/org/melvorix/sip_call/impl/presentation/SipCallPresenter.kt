/*
 * Stand-in for the SIP call screen's presenter: SIP calls run on a device's SIP stack, which this
 * host lacks, so there are no calls to stop.
 */
package org.melvorix.sip_call.impl.presentation

import android.util.Log

class SipCallPresenter {
    fun stopAll() {
        Log.i("SipCallPresenter", "No SIP calls on this host")
    }
}
