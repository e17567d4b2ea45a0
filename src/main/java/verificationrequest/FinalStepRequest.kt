package verificationrequest

import com.google.gson.annotations.SerializedName
import tokenbody.TemporaryTokenBody

/** Asks for a code for the action that [body] stands for, by the channel [activationParams] names (SMS when null). */
data class FinalStepRequest(
    @SerializedName("body") val body: TemporaryTokenBody,
    @SerializedName("activationParams") val activationParams: ActivationParams? = null,
) {
    /** A channel other than SMS that the code is sent by. */
    sealed class ActivationParams {
        abstract val typeId: Int

        data class TelegramActivation(@SerializedName("typeId") override val typeId: Int) : ActivationParams()

        data class VoiceActivation(@SerializedName("typeId") override val typeId: Int) : ActivationParams()
    }
}
