package restoremapper

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.models.TemporaryToken
import responses.TemporaryTokenData
import restoremodel.PhoneRestoreResult

/** The back end's answer to a restore: its token, whether the authenticator confirms it ([authenticator]), the masked number. */
data class RestoreResponse(
    @SerializedName("token") val token: TemporaryTokenData?,
    @SerializedName("authenticator") val authenticator: Boolean?,
    @SerializedName("phone") val phone: String?,
)

/** A restore by e-mail: its token; the authenticator's flag is [defaultComplete] when the back end leaves it out. */
object EmailRestoreMapper {
    fun map(result: RestoreResponse, defaultComplete: Boolean): TemporaryToken =
        TemporaryToken(result.token, result.authenticator ?: defaultComplete)
}

/** A restore by phone: its token and the masked number; the authenticator's flag as in [EmailRestoreMapper]. */
object PhoneRestoreMapper {
    fun map(result: RestoreResponse, defaultComplete: Boolean): PhoneRestoreResult =
        PhoneRestoreResult(TemporaryToken(result.token, result.authenticator ?: defaultComplete), result.phone.orEmpty())
}
