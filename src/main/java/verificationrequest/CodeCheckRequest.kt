package verificationrequest

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.models.TemporaryToken
import tokenbody.TemporaryTokenBody

/** A code that the user typed, for the action that [token] stands for. */
data class CodeCheckRequest(
    @SerializedName("code") val code: String,
    @SerializedName("token") val token: TemporaryTokenBody,
) {
    constructor(code: String, token: TemporaryToken) : this(code, TemporaryTokenBody(token))
}
