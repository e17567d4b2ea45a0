package apiresponse

import com.google.gson.annotations.SerializedName

/** The back end's envelope of an answer: its [data]. */
data class ResultWrapper<T>(@SerializedName("data") val data: T)
