package api

/** Turns a request's URL into the one to call: the app's placeholder host becomes the domain in use. */
interface ApiFactory {
    fun resolveUrl(url: String): String
}
