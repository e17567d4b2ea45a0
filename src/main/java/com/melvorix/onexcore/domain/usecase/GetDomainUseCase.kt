package com.melvorix.onexcore.domain.usecase

import domain.DomainRepository

/** The back end's domain in use, for requests made to an address of their own. */
class GetDomainUseCase(private val repository: DomainRepository) {
    operator fun invoke(): String = repository.getDomain()
}
