package token

import android.content.Context

/** The token service of the app's context as the graph hands it on; its users read nothing else from it yet. */
class TokenService(val context: Context)
