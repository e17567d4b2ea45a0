/*
 * Wraps a temporary token's guid and token as a Gson request body.
 */
package tokenbody

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.models.TemporaryToken

/** A temporary token as requests carry it. */
data class TemporaryTokenBody(
    @SerializedName("guid") val guid: String,
    @SerializedName("token") val token: String,
) {
    /**
     * Copies both fields from the domain token.
     */
    constructor(temporaryToken: TemporaryToken) : this(temporaryToken.guid, temporaryToken.token)
}
