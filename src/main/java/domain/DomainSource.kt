package domain

/** The app's settings source that names the back end's domain in use. */
interface DomainSource {
    fun getDomain(): String
}
