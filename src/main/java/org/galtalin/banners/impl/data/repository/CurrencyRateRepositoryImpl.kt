package org.galtalin.banners.impl.data.repository

import bannerdatasources.BannerLocalDataSource
import bannerdatasources.CurrencyRateRemoteDataSource
import bannerrepositories.CurrencyRateRepository

/** A rate read from the back end once and kept in the banners' local source. */
class CurrencyRateRepositoryImpl(
    private val localDataSource: BannerLocalDataSource,
    private val remoteDataSource: CurrencyRateRemoteDataSource,
) : CurrencyRateRepository {
    override suspend fun getCurrencyRate(fromIso: String, toIso: String): Double {
        if (fromIso.equals(toIso, ignoreCase = true)) return 1.0
        return localDataSource.getCurrencyRate(fromIso, toIso)
            ?: remoteDataSource.getCurrencyRate(fromIso, toIso).also { localDataSource.cacheCurrencyRate(fromIso, toIso, it) }
    }
}
