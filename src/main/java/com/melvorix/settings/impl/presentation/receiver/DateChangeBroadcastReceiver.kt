package com.melvorix.settings.impl.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.DateChangeComponentProvider
import components.ComponentsHolder
import timediff.LocalTimeDiffWorkerProvider

/**
 * When the device's date or clock is changed the measured difference to the server's clock is
 * stale: the receiver restarts the worker that measures it. Its member comes from the date-change
 * graph that the app registers in its components holder.
 */
class DateChangeBroadcastReceiver : BroadcastReceiver() {

    lateinit var localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action !in ACTIONS) return
        val provider = (context.applicationContext as ComponentsHolder)
            .getComponentProviders()[DateChangeComponentProvider::class.java]?.get() as DateChangeComponentProvider
        provider.createComponent().inject(this)
        localTimeDiffWorkerProvider.stop()
        localTimeDiffWorkerProvider.start()
    }

    private companion object {
        val ACTIONS = setOf(Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)
    }
}
