package domain

/** Gives the back end's domain in use. */
interface DomainRepository {
    fun getDomain(): String
}
