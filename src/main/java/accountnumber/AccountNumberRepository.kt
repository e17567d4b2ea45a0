package accountnumber

import android.net.Uri
import com.melvorix.onexuser.data.repositories.WebTokenRepository

/** The page that shows the user's account number, opened in an iframe: on the host given, signed in with a web token. */
class AccountNumberRepository(private val webTokenRepository: WebTokenRepository) {
    suspend fun getAccountNumberIframeUrl(host: String): String =
        Uri.parse(host).buildUpon()
            .appendEncodedPath(PATH)
            .appendQueryParameter(TOKEN, webTokenRepository.getWebToken())
            .build().toString()

    private companion object {
        const val PATH = "AccountNumber/Frame"
        const val TOKEN = "token"
    }
}
