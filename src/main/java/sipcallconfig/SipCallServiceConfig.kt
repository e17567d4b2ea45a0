package sipcallconfig

/** Names the service that holds a SIP call ([serviceName], its class) and the intent action that ends the call ([stopCallAction]). */
interface SipCallServiceConfig {
    val serviceName: String
    val stopCallAction: String
}
