package app.di2

import android.content.Context
import android.content.SharedPreferences
import callsettingssource.CallSettingsSource
import com.onex.domain.info.sip.interactors.SipInteractor
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import org.melvorix.sip_call.impl.presentation.SipCallPresenter
import org.melvorix.sip_call.impl.presentation.SipCallServiceConfigImpl
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.Router
import sipcall.SipCallRepository
import sipcall.SipCallSettings

/** The support call's graph: the SIP manager, the call's settings and time, and the presenter, through their factories. */
class SipComponent(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val connectionObserver: () -> ConnectionObserver,
    private val router: () -> Router,
) {
    private val repository by lazy { SipCallRepository(context.getSharedPreferences(SipCallRepository.PREFERENCES, Context.MODE_PRIVATE)) }
    private val callSettings = CallSettingsFactory.create { CallSettingsSource(preferences) }
    private val settings by lazy { SipCallSettings(SipCallServiceConfigImpl(), callSettings) }

    /** The presenter, made once: it ends the call that runs. */
    val sipCallPresenter: SipCallPresenter by lazy {
        SipCallPresenterFactory.create(
            { context },
            { SipInteractor(repository) },
            { SipTimeInteractor(repository) },
            SipManagerFactory.create { context }::get,
            PendingIntentFactory.create { context }::get,
            { connectionObserver() },
            { settings },
            { repository },
            { router() },
        ).get()
    }
}
