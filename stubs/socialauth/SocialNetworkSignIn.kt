/*
 * Stand-in for the social networks' sign-in SDKs, which are not rebuilt here: a sign-in at a
 * network gives this device's user there (an id of the network's type) and a new token, as an SDK
 * hands them back; the app's key is the one it is registered under at the networks.
 */
package socialauth

import java.util.UUID

object SocialNetworkSignIn {
    /** The key the app is registered under at the networks. */
    const val APP_KEY = "app-key-goldpari"

    /** Signs this device's user in at the network [socialType]. */
    fun signIn(socialType: Int): SocialAuthorization.Data =
        SocialAuthorization.Data(socialType, "device-user-$socialType", UUID.randomUUID().toString(), "{}")
}
