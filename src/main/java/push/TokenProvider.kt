package push

/**
 * The device's push token.
 */
fun interface TokenProvider {
    fun token(): String
}
