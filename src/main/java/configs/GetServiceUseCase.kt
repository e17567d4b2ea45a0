package configs

import network.ServiceGenerator

/** The back end's address that the app's web pages are opened under. */
class GetServiceUseCase(private val serviceGenerator: ServiceGenerator) {
    operator fun invoke(): String = serviceGenerator.baseUrl()
}
