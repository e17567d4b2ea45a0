/*
 * Caches the combined games payload and the game actions as Gson JSON strings in a key-value
 * preferences store, and coordinates callers that ask for games while a load is still running. A
 * loading flag decides whether getGamesInfo reads the cache or suspends on a one-shot flow until
 * the loader emits a result or null. startAwaitingGames sets the flag, and setGamesInfo or
 * onGamesError clears it. Status updates rewrite the cached JSON itself, and a replayed shared
 * flow gives observers the latest status list. Screen type and preview result are plain held
 * values.
 */
package org.melvorix.core.data.data_source

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesActionResult
import com.melvorix.onexuser.domain.entity.onexgame.WorkStatusEnum
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import gamestatus.GameStatus
import gamestatus.GameStatusModel
import java.lang.reflect.Type
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.melvorix.core.data.CombinedGameResult
import org.melvorix.core.data.OneXGamesPreviewResult
import org.melvorix.games_section.api.models.OneXGamesScreenType
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.toImmutableList
import preferences.ApiDependency
import typeadapters.OneXGamesTypeCommonAdapter

class CombinedGamesDataSource(
    private val prefs: ApiDependency,
    gson: Gson
) {
    /**
     * Registers a custom adapter so OneXGamesTypeCommon fields serialize and parse through it; the
     * injected Gson is not changed.
     */
    private val gson = gson.newBuilder()
        .registerTypeAdapter(OneXGamesTypeCommon::class.java, OneXGamesTypeCommonAdapter())
        .create()

    val gamesInfoType: Type by lazy {
        object : TypeToken<CombinedGameResult>() {}.type
    }

    val actionListType: Type by lazy {
        object : TypeToken<List<OneXGamesActionResult>>() {}.type
    }

    private val gamesInfoFlow = OneExecuteActionFlow<CombinedGameResult?>()

    /**
     * While true, getGamesInfo and getGamesInfoByIds suspend on gamesInfoFlow when nothing is
     * cached instead of returning at once.
     */
    private var awaitingGames = false

    /**
     * Rethrown by getGamesInfo when the awaited emission is null; startAwaitingGames and
     * resetError clear it.
     */
    private var lastError: Throwable? = null

    private var lastUpdateTime: Long = 0L

    fun updateLastUpdateTime() {
        lastUpdateTime = System.currentTimeMillis()
    }

    fun getLastUpdateTime(): Long = lastUpdateTime

    fun resetError() {
        lastError = null
    }

    fun startAwaitingGames() {
        awaitingGames = true
        lastError = null
    }

    fun onGamesError(throwable: Throwable) {
        awaitingGames = false
        lastError = throwable
        // Null wakes waiting callers so they stop suspending and see the failure through
        // lastError.
        gamesInfoFlow.tryEmit(null)
    }

    private var previewResult: OneXGamesPreviewResult? = null

    private var screenType: OneXGamesScreenType? = null

    fun setPreviewResult(gamesInfo: OneXGamesPreviewResult) {
        previewResult = gamesInfo
    }

    fun getPreviewResult(): OneXGamesPreviewResult? = previewResult

    fun getScreenType(): OneXGamesScreenType? = screenType

    fun setScreenType(tab: OneXGamesScreenType?) {
        screenType = tab
    }

    /**
     * When not loading, a cache miss marks loading as started so later callers wait, but this call
     * still returns null. When loading, a cached payload is returned at once; otherwise the call
     * suspends for the next emission.
     */
    suspend fun getGamesInfo(): CombinedGameResult? {
        val gamesInfoString = prefs.getString(ALL_GAMES_INFO_KEY, "") ?: ""

        if (!awaitingGames) {
            if (getCachedGamesInfo() == null) {
                startAwaitingGames()
            }
            return getCachedGamesInfo()
        }
        if (gamesInfoString.isNotEmpty()) {
            return gson.fromJson<CombinedGameResult>(gamesInfoString, gamesInfoType)
        }

        // Nothing cached while loading: wait for the next result of the load
        val emittedValue = gamesInfoFlow.first()
        if (emittedValue != null) {
            return emittedValue
        }

        // A null emission means the load failed, so the stored error is rethrown, or null is
        // returned if none was recorded.
        lastError?.let { throw it }
        return null
    }

    fun getCachedGamesInfo(): CombinedGameResult? {
        val gamesInfoString = prefs.getString(ALL_GAMES_INFO_KEY, "") ?: ""

        val cachedFromString = if (gamesInfoString.isNotEmpty()) {
            gson.fromJson<CombinedGameResult>(gamesInfoString, gamesInfoType)
        } else {
            null
        }

        return cachedFromString
    }

    /**
     * Stops scanning once as many games as ids were found. For example, ids {1, 2} against cached
     * ids 5, 1, 2, 7 stops after 2 and never reads 7. An id with no match makes the loop read
     * every game.
     */
    suspend fun getGamesInfoByIds(ids: Set<Long>): List<GpResult> {
        val cached = getCachedGamesInfo()
        if (cached != null) {
            val result = arrayListOf<GpResult>()
            for (game in cached.oneXGames.games) {
                if (ids.contains(game.id)) {
                    result.add(game)
                }
                if (result.size == ids.size) {
                    break
                }
            }
            return result
        }
        // Waits only during a load. A null emission yields an empty list, and so does a call made
        // when nothing is cached and no load is running.
        return if (awaitingGames) {
            gamesInfoFlow.flatMapLatest { combined ->
                val result = arrayListOf<GpResult>()
                combined?.oneXGames?.games?.let { gamesList ->
                    for (game in gamesList) {
                        if (ids.contains(game.id)) {
                            result.add(game)
                        }
                        if (result.size == ids.size) {
                            break
                        }
                    }
                }
                flowOf(result)
            }.first()
        } else emptyList()
    }

    /**
     * Null removes the key, so getCachedGamesInfo returns null afterwards.
     */
    fun saveGamesInfo(data: CombinedGameResult?) {
        if (data != null) {
            val dataString = gson.toJson(data)
            prefs.putString(ALL_GAMES_INFO_KEY, dataString)
        } else {
            prefs.remove(ALL_GAMES_INFO_KEY)
        }
    }

    fun clearGamesInfo() {
        saveGamesInfo(null)
    }

    fun setGamesInfo(gamesInfo: CombinedGameResult) {
        saveGamesInfo(gamesInfo)
        // The payload is saved before it is emitted, so waiters and later cache reads see the same
        // data.
        gamesInfoFlow.tryEmit(gamesInfo)
        awaitingGames = false
    }

    fun getGameActions(): List<OneXGamesActionResult> {
        val stringList = prefs.getString(GAME_ACTIONS_KEY, "")
        return gson.fromJson<List<OneXGamesActionResult>>(stringList, actionListType) ?: emptyList()
    }

    fun saveGameActions(actions: List<OneXGamesActionResult>) {
        val actionListString = gson.toJson(actions)
        prefs.putString(GAME_ACTIONS_KEY, actionListString)
    }

    fun clearGameActions() {
        prefs.remove(GAME_ACTIONS_KEY)
    }

    /**
     * replay = 1 with DROP_OLDEST lets tryEmit always succeed and hands each new subscriber the
     * latest list.
     */
    private val statusFlow = MutableSharedFlow<List<GameStatus>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun observeStatuses(): Flow<List<GameStatus>> =
        statusFlow.asSharedFlow()

    fun setStatusesSync(statusList: List<GameStatus>) {
        statusFlow.tryEmit(statusList)
    }
    /**
     * If there is no cache, the games list is empty or the id is unknown, nothing is changed.
     */
    fun applyStatusInMemory(statusModel: GameStatusModel) {
        val currentCombined = getCachedGamesInfo()
        val games = currentCombined?.oneXGames?.games ?: return

        if (games.isEmpty()) return

        val gameIndex = games.indexOfFirst { it.id == statusModel.gameId }
        if (gameIndex == -1) return

        updateGameStatus(games, gameIndex, statusModel.status)
    }

    fun applyStatusesInMemory(statusList: List<GameStatusModel>) {
        statusList.forEach { applyStatusInMemory(it) }
    }

    /**
     * UNDER_MAINTENANCE gives maintenance = true and isEnabled = true, DISABLED gives maintenance
     * = false and isEnabled = false, and any other status gives maintenance = false and isEnabled
     * = true. The rebuilt list replaces the cached games. If the cache is gone by then, null is
     * saved and the key is removed.
     */
    fun updateGameStatus(
        games: List<GpResult>,
        index: Int,
        status: WorkStatusEnum
    ) {
        val game = games[index]
        val newGames = ArrayList(games).apply {
            remove(game)
        }
        newGames.add(
            index,
            game.copy(
                maintenance = status == WorkStatusEnum.UNDER_MAINTENANCE,
                isEnabled = status != WorkStatusEnum.DISABLED
            )
        )

        saveGamesInfo(
            getCachedGamesInfo()?.copy(
                oneXGames = getCachedGamesInfo()?.oneXGames?.copy(
                    games = newGames.toImmutableList()
                ) ?: OneXGamesPreviewResult(
                    games = emptyList(),
                    top = emptyList()
                )
            )
        )
    }

    /**
     * Each cached game becomes enabled and leaves maintenance. With no cache, null is saved and
     * the key is removed.
     */
    fun enableAllGames() {
        saveGamesInfo(
            getCachedGamesInfo()?.copy(
                oneXGames = getCachedGamesInfo()?.oneXGames?.copy(
                    games = getCachedGamesInfo()?.oneXGames?.games?.map { it.copy(maintenance = false, isEnabled = true) }
                        ?: emptyList()
                ) ?: OneXGamesPreviewResult(
                    games = emptyList(),
                    top = emptyList()
                )
            )
        )
    }

    companion object {
        private const val ALL_GAMES_INFO_KEY = "ALL_GAMES_INFO_KEY"
        private const val GAME_ACTIONS_KEY = "GAME_ACTIONS_KEY"
    }
}
