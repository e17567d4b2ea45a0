/*
 * Stand-in for the start of the Facebook SDK (sign-in and ads), which is not rebuilt here: it only
 * logs that the SDK would start.
 */
package facebook

import android.util.Log

class InitFacebookSdkUseCase {
    operator fun invoke() {
        Log.i("InitFacebookSdkUseCase", "Facebook SDK is not on this host")
    }
}
