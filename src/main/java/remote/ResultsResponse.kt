package remote

import com.google.gson.annotations.SerializedName

/** The back end's finished games of a day. */
data class ResultsResponse(@SerializedName("results") val results: List<ResultPayload>?) {
    /** One finished game: its id, its teams, its final score and how it ended (full time, overtime...). */
    data class ResultPayload(
        @SerializedName("id") val backendId: Long?,
        @SerializedName("name") val displayName: String?,
        @SerializedName("score") val status: String?,
        @SerializedName("period") val completionIndicator: String?,
    )
}
