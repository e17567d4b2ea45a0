package org.melvorix.main_menu.impl.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's main-menu config and in-house games list. */
interface MainMenuApi {
    @GET("/MainMenu/v1/Config")
    suspend fun getConfig(@Query("ref") refId: Int, @Query("country") countryId: Int): MainMenuConfig

    @GET("/Games/v1/OneXGames")
    suspend fun getOneXGames(@Query("ref") refId: Int, @Query("country") countryId: Int): OneXGamesResponse
}

/**
 * The main menu's entries by section, as the config names them; each section has its entries and
 * its single (wide) ones. An entry the app doesn't know is left out.
 */
class MainMenuConfig(
    @SerializedName("top") private val top: List<String>?,
    @SerializedName("singleTop") private val singleTop: List<String>?,
    @SerializedName("sports") private val sports: List<String>?,
    @SerializedName("singleSports") private val singleSports: List<String>?,
    @SerializedName("aggregator") private val aggregator: List<String>?,
    @SerializedName("singleAggregator") private val singleAggregator: List<String>?,
    @SerializedName("oneXGames") private val oneXGames: List<String>?,
    @SerializedName("other") private val other: List<String>?,
    @SerializedName("singleOther") private val singleOther: List<String>?,
) {
    private fun List<String>?.items() = orEmpty().mapNotNull { name -> MenuItemModel.entries.firstOrNull { it.name == name } }

    fun getTopMenuItems() = top.items()
    fun getSingleTopMenuItems() = singleTop.items()
    fun getSportMenuItems() = sports.items()
    fun getSingleSportMenuItems() = singleSports.items()
    fun getAggregatorMenuItems() = aggregator.items()
    fun getSingleAggregatorMenuItems() = singleAggregator.items()
    fun getOneXGamesMenuItems() = oneXGames.items()
    fun getOtherMenuItems() = other.items()
    fun getSingleOtherMenuItems() = singleOther.items()
}

/** The in-house games list: each game's id, name and whether the user's country may play it. */
class OneXGamesResponse(@SerializedName("games") val games: List<Game>?) {
    class Game(
        @SerializedName("id") val id: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("web") val web: Boolean?,
        @SerializedName("available") val available: Boolean?,
    )
}

/**
 * The main menu's config, loaded once from the back end for the app's partner and the user's
 * country and then kept, and the in-house games list, loaded on each call.
 */
class MainMenuRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    private val mutex = Mutex()
    private var config: MainMenuConfig? = null

    private val api get() = serviceGenerator.getService(MainMenuApi::class)

    suspend fun getConfig(): MainMenuConfig = mutex.withLock {
        config ?: api.getConfig(requestParams.getRefId(), requestParams.getCountryId()).also { config = it }
    }

    suspend fun getOneXGames(): List<OneXGamesItem> =
        api.getOneXGames(requestParams.getRefId(), requestParams.getCountryId()).games.orEmpty().mapNotNull { game ->
            val id = game.id ?: return@mapNotNull null
            val type = if (game.web == true) OneXGamesTypeCommon.OneXGamesTypeWeb(id)
            else OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.fromId(id))
            OneXGamesItem(type, game.name.orEmpty(), game.available == true)
        }
}
