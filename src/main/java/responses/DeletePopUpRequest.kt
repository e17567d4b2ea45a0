package responses

import com.google.gson.annotations.SerializedName

/** Asks the back end to drop the pop-ups with [ids]. */
data class DeletePopUpRequest(@SerializedName("ids") val ids: List<String>)
