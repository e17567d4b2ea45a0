package socialauth

/** A login at a social network. */
object SocialAuthorization {
    /** What the network gave: its type, the user's id and token there, and its raw answer. */
    data class Data(
        val socialType: Int,
        val socialId: String,
        val socialToken: String,
        val json: String,
    )
}
