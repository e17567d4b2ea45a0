package socketstatus

import org.melvorix.authenticator.api.domain.models.SocketStatus

/** The socket's status and the account it speaks for. */
data class SocketStatusModel(
    val country: String,
    val language: String,
    val currencySign: String,
    val currencyId: Int,
    val status: SocketStatus,
    val pushToken: String,
)
