package com.onex.domain.info.sip.interactors

import android.content.Context
import android.net.sip.SipManager
import sipcall.SipCallRepository

/** Whether this device can place a support call over SIP, and whether one is running. */
class SipInteractor(private val repository: SipCallRepository) {
    fun isSupported(context: Context): Boolean = SipManager.isVoipSupported(context) && SipManager.isApiSupported(context)

    fun isCalling(): Boolean = repository.callStartedAt() != 0L
}
