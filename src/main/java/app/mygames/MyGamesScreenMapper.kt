/*
 * Turns a MyGamesUiModel into the screen state the my-games screen renders: an error state, a flat
 * content list or an empty state. toMyGamesScreenState decides which of the three applies. For
 * content it calls buildContentItems, which walks the ordered section list from
 * MyGamesUiHelper.setupMyGamesContentItems and sends each entry, by its type, to a private helper
 * that appends rows to one shared buildList. The private section helpers in this file add a header
 * only together with at least one row, and add nothing when their items are empty. ResourceManager
 * is passed down only to resolve header and column titles.
 */
package app.mygames

import resources.ResourceManager
import mygameshelpers.MyGamesUiHelper
import recycler.DiffableItem
import mygamesmodels.MyGamesContentItem.ContentItem
import mygamesmodels.MyGamesContentItem.GameStatusItem
import mygamesmodels.MyGamesUiModel
import headers.HeaderItem
import footers.SpecialEventFooterItem
import heroes.HeroesTitleItem
import games.empty.adapter.EmptyGamesUiModel
import abouttournament.CsItemsHelper
import groupstage.GroupStageItems
import teams.TeamsItems
import prizepool.ProviderItems
import topplayers.TopPlayersItems
import strings.ErrorMessageKey
import champions.ChampionsHeaderItem
import org.melvorix.special_event.impl.my_games.presentation.MyGamesScreenState
import org.melvorix.special_event.impl.my_games.presentation.model.lottie.MyGamesLottieStateModel

/**
 * The order of the branches matters. Any lottie error type other than NO_ERROR yields Error with
 * the lottie config even when the model has content. Content is checked only after that, and Empty
 * is the fallback when there is neither an error nor content as judged by
 * MyGamesUiHelper.hasContent.
 */
fun MyGamesUiModel.toMyGamesScreenState(resourceManager: ResourceManager): MyGamesScreenState {
    return when {
        this.getLottieModel().getErrorType() != MyGamesLottieStateModel.MyGamesLottieErrorType.NO_ERROR -> {
            MyGamesScreenState.Error(this.getLottieModel().getLottieConfig())
        }

        MyGamesUiHelper.hasContent(this) -> {
            MyGamesScreenState.Content(items = buildContentItems(resourceManager))
        }

        else -> {
            MyGamesScreenState.Empty
        }
    }
}

/**
 * Rows come out in the order setupMyGamesContentItems returns its entries, so reordering sections
 * means changing that list, not this when. The when is a statement without else, so an entry whose
 * type has no branch adds nothing. Inside buildList, this is the list being filled and
 * this@buildContentItems is the UI model. A bare getter such as getTeamsModel() resolves to the
 * model because the list has no such member.
 */
private fun MyGamesUiModel.buildContentItems(resourceManager: ResourceManager): List<DiffableItem> =
    buildList<DiffableItem> {
        MyGamesUiHelper.setupMyGamesContentItems(this@buildContentItems).forEach { item ->
            when (item) {
                is ContentItem.FourthContentItem -> addMatchItems(this@buildContentItems)
                is ContentItem.FifthContentItem -> addTeamItems(this@buildContentItems)
                is ContentItem.SixthContentItem -> addHeroItems(this@buildContentItems)
                is ContentItem.NinthContentItem -> addTopPlayerItems(this@buildContentItems)
                is ContentItem.TenthContentItem -> addTournamentItems(this@buildContentItems)
                is ContentItem.ThirdContentItem -> addMapItems(this@buildContentItems)
                is ContentItem.FourteenthContentItem -> {
                    // Here the header is built eagerly and handed to TopPlayersItems together with
                    // the model's items; that helper decides how the header and the items are
                    // placed.
                    TopPlayersItems.addItems(
                        target = this,
                        items = this@buildContentItems.getCs2TopPlayersModel().getItems(),
                        header = HeaderItem(title = resourceManager.getString(ErrorMessageKey.cs2_tournament_top_players))
                    )
                }
                is ContentItem.TwelfthContentItem -> {
                    // Unlike the top players branch, the title is passed as a lambda, so the
                    // string lookup happens only if and when CsItemsHelper invokes the factory.
                    CsItemsHelper.addItems(
                        target = this,
                        items = this@buildContentItems.getAboutTournamentModel().getItems(),
                        titleFactory = { createAboutTournamentItem(resourceManager) }
                    )
                }
                is ContentItem.EighteenthContentItem -> {
                    // Same lambda pattern as the about-tournament branch, this time with the prize
                    // pool title.
                    ProviderItems.addItems(
                        target = this,
                        items = this@buildContentItems.getPrizePoolModel().getItems(),
                        titleFactory = { createPrizePoolItem(resourceManager) }
                    )
                }
                is ContentItem.EleventhContentItem -> {
                    TeamsItems.addItems(
                        target = this,
                        items = getTeamsModel().getItems(),
                        header = HeaderItem(resourceManager.getString(ErrorMessageKey.teams))
                    )
                }
                is ContentItem.ThirteenthContentItem -> {
                    // Besides a prebuilt header, GroupStageItems also receives the ResourceManager
                    // itself, so it can resolve further strings on its own.
                    GroupStageItems.addItems(
                        target = this,
                        items = getGroupStageModel().getItems(),
                        resourceManager = resourceManager,
                        header = HeaderItem(resourceManager.getString(ErrorMessageKey.group_stage))
                    )
                }

                is GameStatusItem.SeventhGameStatusItem -> {
                    // Each game status entry adds at most one row. When the model holds no such
                    // game, the getter returns null and the entry contributes nothing.
                    val seventhGameItem = getSeventhGameItem()
                    if (seventhGameItem != null) add(seventhGameItem)
                }
                is GameStatusItem.ActiveGameStatusItem -> {
                    val activeGameItem = getActiveGameItem()
                    if (activeGameItem != null) add(activeGameItem)
                }
                is GameStatusItem.SecondGameStatusItem -> {
                    val secondGameItem = getSecondGameItem()
                    if (secondGameItem != null) add(secondGameItem)
                }

                is ContentItem.EighthContentItem -> {
                    addSpecialEventSection(resourceManager, this@buildContentItems)
                }
                is ContentItem.SixteenthContentItem -> {
                    addHeroesSection(resourceManager, this@buildContentItems)
                }
                is ContentItem.SeventeenthContentItem -> {
                    addChampionsSection(resourceManager, this@buildContentItems)
                }
                is ContentItem.FifteenthContentItem -> {
                    addCs2TournamentSection(resourceManager, this@buildContentItems)
                }
                is ContentItem.NineteenthContentItem -> {
                    addSocialNetworksSection(resourceManager, this@buildContentItems)
                }
            }
        }
    }

/**
 * These title factories back the lambdas above, and each call resolves the string again.
 */
private fun createAboutTournamentItem(resourceManager: ResourceManager) =
    HeaderItem(title = resourceManager.getString(ErrorMessageKey.about_tournament))

private fun createPrizePoolItem(resourceManager: ResourceManager) =
    HeaderItem(title = resourceManager.getString(ErrorMessageKey.tournament_prize_pool))

/**
 * This helper and the five after it append a model's items exactly as they come, with no header of
 * their own, and their order in the output follows the section list.
 */
private fun MutableList<DiffableItem>.addMatchItems(
    contentUiModel: MyGamesUiModel
) {
    val matchItemList = contentUiModel.getMatchItemsModel().getItems()
    if (matchItemList.isNotEmpty()) addAll(matchItemList)
}

private fun MutableList<DiffableItem>.addTeamItems(contentUiModel: MyGamesUiModel) {
    val teamItemList = contentUiModel.getTeamItemsModel().getItems()
    if (teamItemList.isNotEmpty()) addAll(teamItemList)
}

private fun MutableList<DiffableItem>.addHeroItems(contentUiModel: MyGamesUiModel) {
    val myGamesHeroItemList = contentUiModel.getHeroItemsModel().getItems()
    if (myGamesHeroItemList.isNotEmpty()) addAll(myGamesHeroItemList)
}

private fun MutableList<DiffableItem>.addTopPlayerItems(contentUiModel: MyGamesUiModel) {
    val myGamesTopPlayerItemList = contentUiModel.getTopPlayerItemsModel().getItems()
    if (myGamesTopPlayerItemList.isNotEmpty()) addAll(myGamesTopPlayerItemList)
}

private fun MutableList<DiffableItem>.addTournamentItems(contentUiModel: MyGamesUiModel) {
    val myGamesTournamentItemList = contentUiModel.getTournamentItemsModel().getItems()
    if (myGamesTournamentItemList.isNotEmpty()) addAll(myGamesTournamentItemList)
}

private fun MutableList<DiffableItem>.addMapItems(contentUiModel: MyGamesUiModel) {
    val mapItemList = contentUiModel.getMapItemsModel().getItems()
    if (mapItemList.isNotEmpty()) addAll(mapItemList)
}

/**
 * Appends a section header, a column-title row and then the heroes, but only when there is at
 * least one hero; for example, three heroes give five rows. With no heroes nothing is added, so no
 * header is left without rows under it.
 */
private fun MutableList<DiffableItem>.addHeroesSection(
    resourceManager: ResourceManager,
    contentUiModel: MyGamesUiModel
) {
    val heroItems = contentUiModel.getPopularHeroesModel().getItems()
    if (heroItems.isNotEmpty()) {
        add(HeaderItem(title = resourceManager.getString(ErrorMessageKey.popular_heroes)))
        add(
            HeroesTitleItem(
                name = resourceManager.getString(ErrorMessageKey.hero_title),
                pick = resourceManager.getString(ErrorMessageKey.picks_title),
                wins = resourceManager.getString(ErrorMessageKey.wins_title)
            )
        )
        addAll(heroItems)
    }
}

/**
 * Same shape as the heroes section: a section header, a six-column header row, then the champion
 * rows, all skipped when the champion list is empty. For example, four champions give six rows.
 */
private fun MutableList<DiffableItem>.addChampionsSection(
    resourceManager: ResourceManager,
    contentUiModel: MyGamesUiModel
) {
    val champItems = contentUiModel.getPopularChampionsModel().getItems()
    if (champItems.isNotEmpty()) {
        add(HeaderItem(title = resourceManager.getString(ErrorMessageKey.popular_champions)))
        add(
            ChampionsHeaderItem(
                position = resourceManager.getString(ErrorMessageKey.number),
                champion = resourceManager.getString(ErrorMessageKey.champion),
                picks = resourceManager.getString(ErrorMessageKey.lol_picks),
                tier = resourceManager.getString(ErrorMessageKey.lol_tier),
                lane = resourceManager.getString(ErrorMessageKey.lol_lane),
                winrate = resourceManager.getString(ErrorMessageKey.lol_win_rate)
            )
        )
        addAll(champItems)
    }
}

/**
 * A header followed by the winrate rows; an empty list adds neither.
 */
private fun MutableList<DiffableItem>.addCs2TournamentSection(
    resourceManager: ResourceManager,
    contentUiModel: MyGamesUiModel
) {
    val cs2WinrateItems = contentUiModel.getCs2WinrateModel().getItems()
    if (cs2WinrateItems.isNotEmpty()) {
        add(
            HeaderItem(
                title = resourceManager.getString(ErrorMessageKey.cs2_tournament_winrate_title)
            )
        )
        addAll(cs2WinrateItems)
    }
}

/**
 * Gated on getUiItemList: when it is empty, the whole section is left out, including the
 * empty-games placeholder. Otherwise its items go first, followed either by EmptyGamesUiModel when
 * MyGamesUiHelper.hasNoGames reports no games, or by a header, the preview games and
 * SpecialEventFooterItem.
 */
private fun MutableList<DiffableItem>.addSpecialEventSection(
    resourceManager: ResourceManager,
    contentUiModel: MyGamesUiModel
) {
    val teamsModel = contentUiModel.getGamesModel()
    if (teamsModel.getUiItemList().isNotEmpty()) {
        addAll(teamsModel.getUiItemList())
        when {
            MyGamesUiHelper.hasNoGames(teamsModel) -> add(EmptyGamesUiModel)
            else -> {
                // Worked example: with one live game, three line games and five history games, the
                // concatenation has nine entries, and take(2) keeps the live game and the first
                // line game. With fewer than two games in total, take keeps whatever is there.
                add(
                    HeaderItem(title = resourceManager.getText(ErrorMessageKey.my_special_event_games))
                )

                // At most two games, taken from live, then line, then history
                addAll(
                    (teamsModel.getGamesLiveSubSection().getGames() +
                            teamsModel.getGamesLineSubSection().getGames() +
                            teamsModel.getGamesHistorySubSection().getHistoryGames()).take(2)
                )
                // The footer is added only in this branch, after the preview games, never after
                // the empty placeholder.
                add(SpecialEventFooterItem)
            }
        }
    }
}

/**
 * A header, then the social network rows; both are left out when there are none.
 */
private fun MutableList<DiffableItem>.addSocialNetworksSection(
    resourceManager: ResourceManager,
    contentUiModel: MyGamesUiModel
) {
    val socialNetworkItems = contentUiModel.getSocialNetworksModel().getItems()
    if (socialNetworkItems.isNotEmpty()) {
        add(HeaderItem(title = resourceManager.getString(ErrorMessageKey.social_networks)))
        addAll(socialNetworkItems)
    }
}
