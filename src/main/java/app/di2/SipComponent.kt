package app.di2

import android.content.Context
import android.content.SharedPreferences
import callsettingssource.CallSettingsSource
import com.onex.domain.info.sip.interactors.SipInteractor
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import network.ServiceGenerator
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.sip_call.impl.presentation.SipCallPresenter
import org.melvorix.sip_call.impl.presentation.SipCallServiceConfigImpl
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.welvavan.app.ApplicationLoader
import router.Router
import sipcall.SipCallRepository
import sipcall.SipCallSettings
import sipcall.SipLine
import sipcall.SipLineApi

/**
 * The support call's graph: the SIP manager, the call's settings and time, the support line from the back end,
 * and the presenter, through their factories.
 */
class SipComponent(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val connectionObserver: () -> ConnectionObserver,
    private val serviceGenerator: () -> ServiceGenerator,
    private val router: () -> Router,
) {
    private val repository by lazy { SipCallRepository(context.getSharedPreferences(SipCallRepository.PREFERENCES, Context.MODE_PRIVATE)) }
    private val callSettings = CallSettingsFactory.create { CallSettingsSource(preferences) }
    private val settings by lazy { SipCallSettings(SipCallServiceConfigImpl(), callSettings) }

    /** The device's SIP stack. */
    val sipManager by lazy { SipManagerFactory.create { context }.get() }

    /** Whether a call runs. */
    val sipInteractor by lazy { SipInteractor(repository) }

    /** The running call's time. */
    val sipTimeInteractor by lazy { SipTimeInteractor(repository) }

    /** The presenter, made once: it starts and ends the call. */
    val sipCallPresenter: SipCallPresenter by lazy {
        SipCallPresenterFactory.create(
            { context },
            { sipInteractor },
            { sipTimeInteractor },
            { sipManager },
            PendingIntentFactory.create { context }::get,
            { connectionObserver() },
            { settings },
            { repository },
            { router() },
        ).get()
    }

    /** The support line that a call goes to. */
    suspend fun supportLine(): SipLine = serviceGenerator().getService(SipLineApi::class).getLine().extractValue()

    companion object {
        /** The app's support call graph. */
        fun of(context: Context): SipComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).sipComponent
    }
}
