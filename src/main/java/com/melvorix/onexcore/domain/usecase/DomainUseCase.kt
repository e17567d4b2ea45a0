package com.melvorix.onexcore.domain.usecase

import domain.DomainSource

/** The back end's domain in use, as [repository] names it, with no trailing slash (paths go after it). */
class DomainUseCase(private val repository: DomainSource) {
    operator fun invoke(): String = repository.getDomain().trimEnd('/')
}
