package com.onex.domain.info.sip.interactors

import sipcall.SipCallRepository

/** The running support call's time: started, ended, and how long it has lasted. */
class SipTimeInteractor(private val repository: SipCallRepository) {
    fun start(now: Long = System.currentTimeMillis()) = repository.setCallStartedAt(now)

    fun reset() = repository.setCallStartedAt(0L)

    /** Whole seconds since the call started, 0 when no call runs. */
    fun elapsedSeconds(now: Long = System.currentTimeMillis()): Long {
        val startedAt = repository.callStartedAt()
        return if (startedAt == 0L) 0L else (now - startedAt).coerceAtLeast(0L) / 1000L
    }
}
