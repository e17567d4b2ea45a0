/*
 * Stores and reads cyber-game banners in the local source, under the list of banner types they
 * were loaded for.
 */
package org.galtalin.banners.impl.data.repository

import bannerdatasources.CyberGamesBannerLocalDataSource
import bannermodels.CyberGameBanners
import bannerrepositories.CyberGamesBannerRepository

class CyberGamesBannerRepositoryImpl(private val localDataSource: CyberGamesBannerLocalDataSource) : CyberGamesBannerRepository {
    override fun saveBanners(types: List<Int>, banners: List<CyberGameBanners>) = localDataSource.save(types, banners)

    /**
     * Both reads look up the same entry; each gives null when nothing is stored for these types.
     */
    override fun getBanners(types: List<Int>): List<CyberGameBanners>? = localDataSource.get(types)?.second

    override fun getSavedAt(types: List<Int>): Long? = localDataSource.get(types)?.first
}
