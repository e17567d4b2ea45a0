/*
 * When the data block or any of its fields is absent, text fields become empty and the currency id
 * becomes 0. A null status is parsed from an empty string.
 */
package mappers

import socket.SocketStatusResponse
import org.melvorix.authenticator.api.domain.models.SocketStatus
import socketstatus.SocketStatusModel

class SocketStatusMapper {
    fun toSocketStatusModel(response: SocketStatusResponse) = SocketStatusModel(
        country = response.data?.country.orEmpty(),
        language = response.data?.language.orEmpty(),
        currencySign = response.data?.currencySign.orEmpty(),
        currencyId = response.data?.currencyId ?: 0,
        status = SocketStatus.fromString(response.status.orEmpty()),
        pushToken = response.data?.pushToken.orEmpty(),
    )
}
