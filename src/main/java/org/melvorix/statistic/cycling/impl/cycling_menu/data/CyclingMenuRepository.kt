package org.melvorix.statistic.cycling.impl.cycling_menu.data

import coroutines.CoroutineDispatchers
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's menus of a cycling race (its stages, its standings, ...). */
interface CyclingMenuApi {
    @GET("statisticGame/v1/cycling/menu")
    suspend fun getMenus(
        @Query("gameId") gameId: String,
        @Query("sportId") sportId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): CyclingMenusResponse
}

data class CyclingMenusResponse(val menus: List<MenuResponse>?) {
    data class MenuResponse(val id: String?, val title: String?, val items: List<ItemResponse>?)
    data class ItemResponse(val title: String?, val subtitle: String?)
}

/** A race's menu: its entries in the back end's order. */
data class CyclingMenu(val id: String, val title: String, val items: List<CyclingMenuItem>)

data class CyclingMenuItem(val title: String, val subtitle: String)

/** Loads a race's menus on the io dispatcher once and keeps them while the app runs, so a menu's screen reads what the race's screen loaded. */
class CyclingMenuRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    private val loaded = ConcurrentHashMap<String, List<CyclingMenu>>()

    /** Race [gameId]'s menus; a menu without an id or a title, and an entry without a title, are left out. */
    suspend fun getMenus(gameId: String, sportId: Long): List<CyclingMenu> = loaded[gameId] ?: withContext(dispatchers.io()) {
        serviceGenerator.getService(CyclingMenuApi::class).getMenus(gameId, sportId, requestParams.getRequestParams())
            .menus.orEmpty().mapNotNull { menu ->
                CyclingMenu(menu.id ?: return@mapNotNull null, menu.title ?: return@mapNotNull null,
                    menu.items.orEmpty().mapNotNull { item -> CyclingMenuItem(item.title ?: return@mapNotNull null, item.subtitle.orEmpty()) })
            }
    }.also { loaded[gameId] = it }
}
