package finalsteprequest

import com.google.gson.annotations.SerializedName
import tokenbody.TemporaryTokenBody

/** Ends the step that [temporaryToken] stands for. */
data class FinalStepRequest(@SerializedName("temporaryToken") val temporaryToken: TemporaryTokenBody)
