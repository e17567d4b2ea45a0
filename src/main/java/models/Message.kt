package models

import com.google.gson.annotations.SerializedName

/** A message from the back end to the user: its text, when it was sent (seconds) and whether it was read. */
data class Message(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("date") val date: Long,
    @SerializedName("read") val read: Boolean,
)
