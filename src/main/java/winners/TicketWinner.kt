package winners

import com.google.gson.annotations.SerializedName

/** A winning ticket: its [number], the [level] it won on and the [prize]. */
data class Winner(val number: String, val level: Int, val prize: String)

/** The winners of a lottery. */
data class TicketWinner(val winners: List<Winner>)

/** The back end's winners of a lottery. */
data class TicketWinnerResponse(@SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("winners") val winners: List<Item>?)

    data class Item(
        @SerializedName("ticket") val number: String?,
        @SerializedName("tour") val tour: Int?,
        @SerializedName("prize") val prize: String?,
    )
}
