package com.melvorix.onexcore.data.repositories

import config.DomainService
import domain.DomainRepository

/** The domain in use, as [dataSource] knows it. */
class DomainRepositoryImpl(private val dataSource: DomainService) : DomainRepository {
    override fun getDomain(): String = dataSource.domain()
}
