package socket

import com.google.gson.annotations.SerializedName

/** A status message of the authenticator's socket. */
data class SocketStatusResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: Data?,
) {
    /** The account the socket speaks for. */
    data class Data(
        @SerializedName("country") val country: String?,
        @SerializedName("language") val language: String?,
        @SerializedName("currencySign") val currencySign: String?,
        @SerializedName("currencyId") val currencyId: Int?,
        @SerializedName("pushToken") val pushToken: String?,
    )
}
