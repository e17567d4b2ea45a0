package config

/** The back end's domain in use; until one is recovered it is the app's placeholder host. */
object DomainStorage {
    const val PLACEHOLDER = "https://base.example"

    @Volatile
    var baseUrl: String = PLACEHOLDER
}
