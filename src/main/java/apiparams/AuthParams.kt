package apiparams

import android.content.Context

/**
 * What the API client needs of the app to sign its requests: the app's context.
 */
class AuthParams(val context: Context)
