package endpoints

/** The back end's base address, read when a request is made (the developer settings may change it). */
fun interface ApiEndPoint {
    operator fun invoke(): String
}
