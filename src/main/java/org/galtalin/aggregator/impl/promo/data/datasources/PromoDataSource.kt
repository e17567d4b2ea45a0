/*
 * Wraps the back end's promo requests. The gift calls unwrap each answer with extractValue and
 * return its value, while a bonus's games and providers come as paged flows. Both paged lists
 * share one offset-keyed paging source. It asks for a slice by how many items come before it, and
 * it stops when a page comes back empty or the running count reaches the total the back end
 * reports.
 */
package org.galtalin.aggregator.impl.promo.data.datasources

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import network.ServiceGenerator
import org.galtalin.aggregator.impl.core.data.api.GameResponse
import org.galtalin.aggregator.impl.promo.data.api.BonusPageResponse
import org.galtalin.aggregator.impl.promo.data.api.ProductResponse
import org.galtalin.aggregator.impl.promo.data.api.PromoApi
import org.galtalin.aggregator.impl.promo.data.api.PromoGiftResponse
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus

/** The account's bonuses and free spins, a bonus's change of state, and a bonus's games and providers by pages, from the back end. */
class PromoDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * Looked up from the generator on every read, not held.
     */
    private val api: PromoApi get() = serviceGenerator.getService(PromoApi::class)

    suspend fun getAvailableBonuses(token: String, accountId: Long, groupId: Int, language: String): List<PromoGiftResponse> =
        api.getBonuses(token, accountId, groupId, language).extractValue()

    /** All the account's free spins (those played now or later); the back end offers the same free spins in every [country]. */
    suspend fun getAvailableFreeSpins(token: String, accountId: Long, country: Int, groupId: Int): FreeSpinsResponse =
        FreeSpinsResponse(api.getFreeSpins(token, accountId, onlyActive = false, groupId = groupId).extractValue())

    /**
     * The status is sent as its enum constant's name, for example REFUSED.
     */
    suspend fun setStatusBonus(token: String, userId: Long, id: Int, statusBonusNew: StatusBonus): List<PromoGiftResponse> =
        api.setStatus(token, userId, id, statusBonusNew.name).extractValue()

    fun getGamesByBonusId(mechanicsId: Int, test: Boolean): Flow<PagingData<GameResponse>> =
        pages { skip, limit -> api.getBonusGames(mechanicsId, test, skip, limit).extractValue() }

    fun getProductsByBonusId(mechanicsId: Int, countryId: Int): Flow<PagingData<ProductResponse>> =
        pages { skip, limit -> api.getBonusProducts(mechanicsId, countryId, skip, limit).extractValue() }

    /**
     * Pages are of PAGE_SIZE with no placeholders, and the pager builds a fresh OffsetPagingSource
     * from load each time it needs one.
     */
    private fun <T : Any> pages(load: suspend (skip: Int, limit: Int) -> BonusPageResponse<T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { OffsetPagingSource(load) }.flow

    /** The account's free spins. */
    class FreeSpinsResponse(val freeSpins: List<PromoGiftResponse>)

    /** Pages keyed by how many items come before them. */
    private class OffsetPagingSource<T : Any>(
        private val load: suspend (skip: Int, limit: Int) -> BonusPageResponse<T>,
    ) : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
            // A null key is the first load, which starts at offset 0.
            val skip = params.key ?: 0
            val page = load(skip, params.loadSize)
            val items = page.items.orEmpty()
            // Example: if the first load returns 48 items of a total of 50, the next key is 48. A
            // following page of 2 makes it 50, which equals the total, so paging ends.
            val next = skip + items.size
            // Pages are only appended, so there is never a previous key. An empty page ends the
            // list even when total is larger.
            LoadResult.Page(items, prevKey = null, nextKey = next.takeIf { items.isNotEmpty() && it < page.total })
        } catch (error: Exception) {
            // Cancellation is passed on so that a stopped collection is not reported as a load
            // error.
            if (error is kotlinx.coroutines.CancellationException) throw error
            LoadResult.Error(error)
        }

        /**
         * With no refresh key, a refresh starts again from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 16
    }
}
