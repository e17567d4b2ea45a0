package sessionmodels

/** A registration or unregistration session and the phone its code goes to. */
data class SessionModel(val sessionId: String, val phone: String)
