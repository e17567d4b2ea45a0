package org.melvorix.app_start.impl.domain.usecase

import network.ServiceGenerator
import org.melvorix.client1.new_arch.domain.scenario.DomainUrlResolver

/** The start's network set-up: resolves the back end's domain once, before the first requests. */
class DeleteOrderUseCase2(
    private val domainUrlResolver: DomainUrlResolver,
    private val serviceGenerator: ServiceGenerator,
) {
    /** The back end's address the requests go to. */
    operator fun invoke(): String = domainUrlResolver.resolveUrl(serviceGenerator.baseUrl())
}
