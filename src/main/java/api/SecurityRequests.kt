package api

import com.google.gson.annotations.SerializedName

/** A secret question with its answer, as the user sets it. */
data class SecretQuestionRequest(
    @SerializedName("language") val language: String,
    @SerializedName("questionId") val questionId: Int,
    @SerializedName("questionText") val questionText: String,
    @SerializedName("answer") val answer: String,
)

/** Whether resetting the sessions spares the authenticator's one. */
data class ExceptAuthenticatorRequest(@SerializedName("exceptAuthenticator") val exceptAuthenticator: Boolean)

/** The session [sessionId] to close. */
data class SessionIdRequest(@SerializedName("sessionId") val sessionId: String)
