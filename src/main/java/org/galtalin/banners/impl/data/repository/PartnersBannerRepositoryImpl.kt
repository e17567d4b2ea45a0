/*
 * Passes partner banners straight through to the local source, which stores them and applies the
 * age bound on the bounded read; getAll reads with no bound.
 */
package org.galtalin.banners.impl.data.repository

import bannerdatasources.PartnersBannerLocalDataSource
import bannermodels.CyberGameBanners
import bannerrepositories.PartnersBannerRepository

class PartnersBannerRepositoryImpl(private val localDataSource: PartnersBannerLocalDataSource) : PartnersBannerRepository {
    override fun save(banners: List<CyberGameBanners>) = localDataSource.save(banners)

    override fun get(maxAgeMs: Long): List<CyberGameBanners> = localDataSource.get(maxAgeMs)

    override fun getAll(): List<CyberGameBanners> = localDataSource.getAll()
}
