/*
 * Builds the support call's SIP objects from plain arguments: the device's SIP manager, the
 * broadcast intent for incoming calls, and the presenter that joins them.
 */
package app.di2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.sip.SipManager
import com.onex.domain.info.sip.interactors.SipInteractor
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import org.melvorix.sip_call.impl.presentation.SipCallPresenter
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.Router
import sipcall.SipCallRepository
import sipcall.SipCallSettings

/** Makes the support call's SIP manager, its incoming-call intent and its presenter. */
object SipModule {
    /** The broadcast that the SIP stack sends when the support line calls back. */
    const val INCOMING_CALL_ACTION = "org.melvorix.sip_call.INCOMING_CALL"

    /**
     * Android returns null when the device does not support the SIP API, so a caller must check
     * for null before handing the manager to the presenter, which takes a non-null manager.
     */
    fun provideSipManager(context: Context): SipManager? = SipManager.newInstance(context)

    /**
     * setPackage keeps the broadcast inside this app, and FLAG_MUTABLE lets the SIP stack add the
     * call's extras when it fires the intent.
     */
    fun providePendingIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context, 0, Intent(INCOMING_CALL_ACTION).setPackage(context.packageName), PendingIntent.FLAG_MUTABLE,
        )

    fun provideSipCallPresenter(
        context: Context,
        interactor: SipInteractor,
        timeInteractor: SipTimeInteractor,
        sipManager: SipManager,
        pendingIntent: PendingIntent,
        connectionObserver: ConnectionObserver,
        settings: SipCallSettings,
        repository: SipCallRepository,
        router: Router,
    ) = SipCallPresenter(context, interactor, timeInteractor, sipManager, pendingIntent, connectionObserver, settings, repository, router)
}
