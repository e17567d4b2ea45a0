package testing

import android.content.Context
import backend.Store
import com.melvorix.onexuser.data.session.UserSessionDataSource
import org.robolectric.RuntimeEnvironment

/** Signs the back end stand-in's user [userId] in and saves the session as the login screen leaves it; the stand-in's tokens. */
fun signIn(userId: Long): Store.Tokens {
    val tokens = Store.signIn(userId)
    UserSessionDataSource(RuntimeEnvironment.getApplication().getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
        .saveSession(userId, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    return tokens
}
