package sipcall

import callsettings.CallSettings
import sipcallconfig.SipCallServiceConfig

/** What a support call runs with: the service that holds the call, and the user's call settings. */
class SipCallSettings(
    val serviceConfig: SipCallServiceConfig,
    private val callSettings: javax.inject.Provider<CallSettings>,
) {
    /** The user's current call settings. */
    fun callSettings(): CallSettings = callSettings.get()
}
