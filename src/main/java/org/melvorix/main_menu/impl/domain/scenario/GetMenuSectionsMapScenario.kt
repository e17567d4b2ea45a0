/*
 * Builds the main menu as a flow of maps from section type to items. Each invoke call reads the
 * top, sports, aggregator, virtual and games sections once. It either merges their single-item
 * lists into the main lists or gives them their own SINGLE_ keys, and it drops empty sections. The
 * other sections come from two flows that share one security flag flow. Whenever either of those
 * flows emits, the map is rebuilt with the fixed sections placed first. The last flag emitted is
 * kept on the instance, and a later call falls back to it when the security lookup is slow or
 * fails.
 */
package org.melvorix.main_menu.impl.domain.scenario

import com.melvorix.onexuser.domain.models.SecurityLevel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import menumodel.MenuItem as MenuItemModel
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import securitylevel.GetSecurityLevelProtectionStageUseCase

class GetMenuSectionsMapScenario(
    private val getFilteredTopMenuItemsScenario: GetFilteredTopMenuItemsScenario,
    private val getFilteredSingleTopMenuItemsScenario: GetFilteredSingleTopMenuItemsScenario,
    private val getFilteredSportMenuItemsScenario: GetFilteredSportMenuItemsScenario,
    private val getFilteredSingleSportMenuItemsScenario: GetFilteredSingleSportMenuItemsScenario,
    private val getFilteredAggregatorMenuItemsScenario: GetFilteredAggregatorMenuItemsScenario,
    private val getFilteredSingleAggregatorMenuItemsScenario: GetFilteredSingleAggregatorMenuItemsScenario,
    private val getVirtualMenuItemsScenario: GetVirtualMenuItemsScenario,
    private val getFilteredXGamesMenuItemsScenario: GetFilteredXGamesMenuItemsScenario,
    private val getFilteredSingleXGamesMenuItemsScenario: GetFilteredSingleXGamesMenuItemsScenario,
    private val getFilteredSingleOtherMenuItemsScenario: GetFilteredSingleOtherMenuItemsScenario,
    private val getFilteredOtherMenuItemsScenario: GetFilteredOtherMenuItemsScenario,
    private val getSecurityLevelProtectionStageUseCase: GetSecurityLevelProtectionStageUseCase,
) {
    /**
     * Holds the last flag the security flow emitted. It starts false and persists across invoke
     * calls on the same instance.
     */
    private var securityItemAdded: Boolean = false

    suspend operator fun invoke(
        isSingleSectionsSeparate: Boolean,
    ): Flow<Map<MenuSectionType, List<MenuItemModel>>> {
        // These sections are read only once, so later changes to them do not reach the returned
        // flow. Only the other sections update over time.
        val immutableItems = if (isSingleSectionsSeparate.not()) {
            getImmutableItemsWithoutSingleSections()
        } else {
            getImmutableItemsWithSingleSections()
        }.filter { it.value.isNotEmpty() }

        // Sharing lets both other-item scenarios read one upstream, so the security use case runs
        // once per call. Replay 1 gives a late subscriber the latest flag. The sharing coroutine
        // runs in the caller's job and is cancelled with it.
        val securityItemAddedSharedFlow = getSecurityItemAddedFlagFlow()
            .shareIn(
                scope = CoroutineScope(coroutineContext),
                started = SharingStarted.Lazily,
                replay = 1
            )
        val otherMenuItems = getFilteredOtherMenuItemsScenario(securityItemAddedSharedFlow)
        val singleOtherMenuItems = getFilteredSingleOtherMenuItemsScenario(securityItemAddedSharedFlow)
        // Combine emits only after both flows have emitted at least once. After that, it rebuilds
        // the map on each emission from either flow.
        return otherMenuItems.combine(singleOtherMenuItems) { otherItems, singleOtherItems ->
            val otherItemsMap = buildMap {
                if (isSingleSectionsSeparate) {
                    put(MenuSectionType.OTHER, otherItems)
                    put(MenuSectionType.SINGLE_OTHER, singleOtherItems)
                } else {
                    // The single items are appended after the regular ones, so with [a] and [b]
                    // the OTHER list becomes [a, b].
                    put(MenuSectionType.OTHER, otherItems.plus(singleOtherItems))
                }
            }.filter { it.value.isNotEmpty() }
            // The result keeps insertion order, so the fixed sections come before the other
            // sections. On a duplicate key, the other-items value would win.
            immutableItems + otherItemsMap
        }
    }

    /**
     * Within each section, the single items follow the regular ones. VIRTUAL has no single
     * counterpart and is kept as is.
     */
    private suspend fun getImmutableItemsWithoutSingleSections(): Map<MenuSectionType, List<MenuItemModel>> {
        val topMenuItems = getFilteredTopMenuItemsScenario()
        val topSingleMenuItems = getFilteredSingleTopMenuItemsScenario()

        val sportsItems = getFilteredSportMenuItemsScenario()
        val sportsSingleItems = getFilteredSingleSportMenuItemsScenario()

        val aggregatorItems = getFilteredAggregatorMenuItemsScenario()
        val aggregatorSingleItems = getFilteredSingleAggregatorMenuItemsScenario()

        val virtualItems = getVirtualMenuItemsScenario()

        val xGamesItems = getFilteredXGamesMenuItemsScenario()
        val xGamesSingleItems = getFilteredSingleXGamesMenuItemsScenario()

        return buildMap {
            put(MenuSectionType.TOP, topMenuItems + topSingleMenuItems)
            put(MenuSectionType.SPORTS, sportsItems + sportsSingleItems)
            put(MenuSectionType.AGGREGATOR, aggregatorItems + aggregatorSingleItems)
            put(MenuSectionType.VIRTUAL, virtualItems)
            put(MenuSectionType.GAMES, xGamesItems + xGamesSingleItems)
        }
    }

    /**
     * Calls the same nine scenarios in the same order as the merged variant, but puts each single
     * list under its own key.
     */
    private suspend fun getImmutableItemsWithSingleSections(): Map<MenuSectionType, List<MenuItemModel>> {
        val topMenuItems = getFilteredTopMenuItemsScenario()
        val topSingleMenuItems = getFilteredSingleTopMenuItemsScenario()

        val sportsMenuItems = getFilteredSportMenuItemsScenario()
        val sportsSingleMenuItems = getFilteredSingleSportMenuItemsScenario()

        val aggregatorMenuItems = getFilteredAggregatorMenuItemsScenario()
        val aggregatorSingleMenuItems = getFilteredSingleAggregatorMenuItemsScenario()

        val virtualMenuItems = getVirtualMenuItemsScenario()

        val xGamesMenuItems = getFilteredXGamesMenuItemsScenario()
        val xGamesMenuSingleItems = getFilteredSingleXGamesMenuItemsScenario()

        return buildMap {
            put(MenuSectionType.TOP, topMenuItems)
            put(MenuSectionType.SINGLE_TOP, topSingleMenuItems)

            put(MenuSectionType.SPORTS, sportsMenuItems)
            put(MenuSectionType.SINGLE_SPORTS, sportsSingleMenuItems)

            put(MenuSectionType.AGGREGATOR, aggregatorMenuItems)
            put(MenuSectionType.SINGLE_AGGREGATOR, aggregatorSingleMenuItems)
            put(MenuSectionType.VIRTUAL, virtualMenuItems)
            put(MenuSectionType.GAMES, xGamesMenuItems)
            put(MenuSectionType.SINGLE_GAMES, xGamesMenuSingleItems)
        }
    }

    private fun getSecurityItemAddedFlagFlow(): Flow<Boolean> {
        val responseValueFlow = flow<Boolean?> {
            // Emits true whenever the returned level is anything other than HIGH.
            emit(getSecurityLevelProtectionStageUseCase(true) != SecurityLevel.HIGH)
        }.onStart {
            // The null seed lets combine start right away, before the use case answers.
            emit(null)
        }.catch {
            // After an error, this flow completes without a value, so it stays at null and the
            // default flow decides the flag.
            it.printStackTrace()
        }
        // Falls back to the last known flag if the security level has not arrived after the delay
        val defaultValueFlow = flow<Boolean?> {
            delay(2000)
            emit(securityItemAdded)
        }.onStart {
            emit(null)
        }
        // The response wins whenever present. For example, if the use case returns a non-HIGH
        // level within 2000 ms, true is emitted. The delayed default then repeats the stored
        // value, which distinctUntilChanged drops unless it differs from true. If the use case is
        // slower, the stored flag (false on the first call) is emitted first and then replaced by
        // the response.
        return combine(responseValueFlow, defaultValueFlow) { responseValue, defaultValue ->
            responseValue ?: defaultValue
        }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { securityItemAdded = it }
    }

    companion object
}
