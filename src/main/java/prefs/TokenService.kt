package prefs

import apiparams.AuthParams

/** The token service over the app's sign-in parameters, as the graph hands it on; its users read nothing else from it yet. */
class TokenService(val authParams: AuthParams)
