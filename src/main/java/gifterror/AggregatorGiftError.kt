package gifterror

/** The back end's refusal of a change to the bonus [id]: its [message] for the user and its [code]. */
data class AggregatorGiftError(val id: Int, val message: String, val code: Int)
