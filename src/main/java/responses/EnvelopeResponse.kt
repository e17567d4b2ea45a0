package responses

import com.google.gson.annotations.SerializedName

/** The authenticator's answer envelope: the data, or the error that took its place. */
data class EnvelopeResponse<T>(
    @SerializedName("data") val data: T?,
    @SerializedName("error") val error: EnvelopeError?,
) {
    /** The data; fails with the error's message when there is none. */
    fun extractValue(): T = data ?: throw IllegalStateException(error?.message ?: "Empty answer")
}

/** An error of the authenticator: its code and text. */
data class EnvelopeError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
)
