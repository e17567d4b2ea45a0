/*
 * Turns the loaded tournament result into the screen state the view renders. No result yet means
 * loading, and a failure means an error animation. A success is expanded into an ordered list of
 * diffable items, or into a no-events animation if that list is empty. buildScreenItems appends
 * every section through its helper into one shared mutable list, so the order of the calls is the
 * order on screen, and each section gets a fixed id from the constants at the bottom.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import resources.ResourceManager
import images.ImageIdProvider
import header.TournamentHeaderItems
import socialmedia.SocialMediaItems
import description.TournamentDescriptionItems
import lottie.LottieConfigurator
import tournamentmodel.LolTournamentInfo
import tournamentmodel.TournamentInfoModel
import org.melvorix.cyber.game.core.presentation.CyberGameScreenState
import org.melvorix.cyber.section.impl.champ.presentation.worldcup.teamPrizeDistribution.TeamPrizeDistributionItems
import org.melvorix.cyber.section.impl.mainchamp.core.presentation.tournament.topteam.TopTeamItems
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import dates.DateFormatter
import tabs.TournamentTabItems
import groupstage.GroupStageItems
import strings.ErrorMessageKey as Strings
import bets.TournamentBetsItems
import statistics.TournamentStatisticsItems
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import recycler.DiffableItem

internal object LolTournamentStateMapper {

    fun mapScreenState(
        result: Result<LolTournamentInfo>?,
        resourceManager: ResourceManager,
        collapsed: Boolean,
        prizeDistributionCollapsed: Boolean,
        selectedTabId: Long,
        lottieConfigurator: LottieConfigurator,
        lottieButtonState: LottieButtonState
    ): CyberGameScreenState = when {
        // Null is the initial value of the view model's shared result flow before the first result
        // arrives, so it maps to loading.
        result == null -> CyberGameScreenState.Loading
        result.isSuccess -> {
            // A success carrying a null value gives an empty list here, and so does a tournament
            // without info, so both end in the no-events state rather than content.
            val items = result.getOrNull()?.let { tournamentInfo ->
                buildScreenItems(
                    tournament = tournamentInfo,
                    resourceManager = resourceManager,
                    collapsed = collapsed,
                    prizeDistributionCollapsed = prizeDistributionCollapsed,
                    selectedTabId = selectedTabId
                )
            } ?: emptyList()

            if (items.isEmpty()) {
                createNoEventsState(
                    lottieConfigurator = lottieConfigurator,
                    lottieButtonState = lottieButtonState
                )
            } else {
                CyberGameScreenState.Content(items)
            }
        }
        else -> createErrorState(
            lottieConfigurator = lottieConfigurator,
            lottieButtonState = lottieButtonState
        )
    }

    /**
     * The collapse flags and the selected tab id go unchanged to the helpers that draw those
     * sections, so a change in any of them rebuilds the whole list.
     */
    fun buildScreenItems(
        tournament: LolTournamentInfo,
        resourceManager: ResourceManager,
        collapsed: Boolean,
        prizeDistributionCollapsed: Boolean,
        selectedTabId: Long
    ): List<DiffableItem> {
        val items = mutableListOf<DiffableItem>()
        // Without the info block nothing is added, not even the header, and mapScreenState turns
        // that empty result into the no-events state.
        val info = tournament.info ?: return items.toList()

        val isTournamentStarted = isStarted(info)
        TournamentHeaderItems.addHeaderItems(
            items,
            resourceManager,
            tournament.header,
            TOP_TEAM_HEADER_ID
        )

        TopTeamItems.addTopTeamItems(
            items,
            TOP_TEAM_ID,
            resourceManager,
            info.topTeams
        )

        // Prize distribution appears only once isStarted reports the start date reached; before
        // that, the top teams are followed directly by the group stages.
        if (isTournamentStarted) {
            TeamPrizeDistributionItems.addPrizeDistributionItems(
                items,
                TEAM_PRIZE_DISTRIBUTION_ID,
                resourceManager,
                info.prizeDistribution,
                prizeDistributionCollapsed,
            )
        }

        GroupStageItems.addGroupStageItems(
            items,
            resourceManager,
            tournament.groupStages,
            collapsed,
            info,
            TOURNAMENT_STAGE_ID,
            GROUP_STAGE_HEADER_ID
        )

        TournamentDescriptionItems.addDescriptionItems(
            items,
            TOURNAMENT_DESCRIPTION_ID,
            resourceManager,
            tournament.description,
        )

        TournamentTabItems.addTabItems(
            items,
            5L,
            resourceManager,
            info.tabs,
            selectedTabId
        )

        TournamentStatisticsItems.addStatisticsItems(
            items,
            STATISTICS_ID,
            resourceManager,
            info.statistics
        )

        TournamentBetsItems.addBetsItems(
            items,
            TOURNAMENT_BETS_ID,
            resourceManager,
            info.bets
        )

        SocialMediaItems.addSocialMediaItems(
            items,
            TOURNAMENT_SOCIAL_ID,
            tournament.socialMedia,
            resourceManager,
        )

        // Returns a read-only copy, so the caller never holds the working list.
        return items.toList()
    }

    // A tournament counts as started once its start date is not after the current time.
    fun isStarted(model: TournamentInfoModel): Boolean {
        val calendar = Calendar.getInstance(
            TimeZone.getDefault(),
            Locale.getDefault()
        )
        // The start date is read with a day.month.year pattern and compared with the current epoch
        // milliseconds from a default time zone calendar. A start exactly at the current moment
        // counts as started.
        val dateCalendar = DateFormatter.parseDate(model.startDate, "dd.MM.yyyy")
        return dateCalendar.time <= calendar.time.time
    }

    /**
     * Used for a successful but empty result. It shares its animation set with the error state and
     * differs only in the message and button text, and it passes along the countdown time of the
     * current button state.
     */
    fun createNoEventsState(
        lottieConfigurator: LottieConfigurator,
        lottieButtonState: LottieButtonState,
    ) = CyberGameScreenState.Lottie(
        lottieConfigurator.getLottieConfig(ImageIdProvider.getLottieSet(2L), Strings.currently_no_events, Strings.refresh_data, countdownTime = lottieButtonState.countdownTime)
    )

    fun createErrorState(
        lottieConfigurator: LottieConfigurator,
        lottieButtonState: LottieButtonState,
    ) = CyberGameScreenState.Lottie(
        lottieConfigurator.getLottieConfig(ImageIdProvider.getLottieSet(2L), Strings.data_retrieval_error, Strings.try_again_text, countdownTime = lottieButtonState.countdownTime)
    )

    /**
     * All section ids differ from each other and from the inline 5L used for tabs, so no two
     * sections share an id.
     */
    private const val TOP_TEAM_HEADER_ID = 1L
    private const val TOP_TEAM_ID = 2L
    private const val GROUP_STAGE_HEADER_ID = 3L
    private const val TOURNAMENT_STAGE_ID = 4L
    private const val TEAM_PRIZE_DISTRIBUTION_ID = 11L
    private const val TOURNAMENT_BETS_ID = 7L
    private const val TOURNAMENT_DESCRIPTION_ID = 10L
    private const val STATISTICS_ID = 8L
    private const val TOURNAMENT_SOCIAL_ID = 9L
}
