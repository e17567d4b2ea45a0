package approvals

import com.google.gson.annotations.SerializedName
import operationresponses.AuthenticatorOperationResponse

/** The operations waiting for the user's approval and the ones already answered. */
data class ApprovalsResponse(
    @SerializedName("approvals") val approvals: List<AuthenticatorOperationResponse>?,
    @SerializedName("notifications") val notifications: List<AuthenticatorOperationResponse>?,
)

/** Approves an operation with the code shown with it. */
data class ConfirmRequest(
    @SerializedName("code") val code: String,
)

/** Approves an operation by its code alone, without the user's token. */
data class ConfirmCodeRequest(
    @SerializedName("code") val code: String,
)
