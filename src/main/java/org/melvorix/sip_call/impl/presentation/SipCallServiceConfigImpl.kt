/*
 * Supplies the call service's class name and the action string used to stop a call.
 */
package org.melvorix.sip_call.impl.presentation

import sipcallconfig.SipCallServiceConfig

class SipCallServiceConfigImpl : SipCallServiceConfig {
    override val serviceName: String = SipCallService::class.java.name
    override val stopCallAction = "org.melvorix.sip_call.impl.presentation.SipCallService.STOP_CALL"
}
