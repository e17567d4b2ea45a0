package config

import domain.DomainSource
import network.ServiceGenerator

/** The back end's domain in use: the one recovered, else the address the app's services call. */
class DomainService(private val serviceGenerator: ServiceGenerator) : DomainSource {
    fun domain(): String = DomainStorage.baseUrl.takeUnless { it == DomainStorage.PLACEHOLDER || it.isEmpty() }
        ?: serviceGenerator.baseUrl()

    override fun getDomain(): String = domain()
}
