/*
 * Turns one HeroInfo into a table row. Its layout matches toHeroStatsTableModel, but here the
 * counts are read straight off the hero, not from a nested stats object.
 */
package table.mapper

import kotlinx.collections.immutable.toImmutableList
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableItemTypeColored
import calnovex.TableItemUiModel
import calnovex.TableParams
import calnovex.CalnoVexTableUiModel
import lolmodel.HeroInfo

/**
 * Five cells in a fixed order: rounded level, long-title minions, then square kills, deaths and
 * assists. Each number becomes text through toString, and each cell uses DEFAULT colouring. The
 * order lines up with the label cells from toTeamTableModel.
 */
fun toHeroTableModel(hero: HeroInfo): CalnoVexTableUiModel = CalnoVexTableUiModel(
    headerParams = TableParams.TablePlayerParams.FullPlayerParams(
        title = hero.name,
        subTitle = hero.subtitle.uppercase(),
        icon = hero.image
    ),
    tableItems = listOf(
        TableItemUiModel.RoundedTableItemUiModel(
            text = hero.level.toString(),
            type = TableItemTypeColored.DEFAULT,
        ),
        TableItemUiModel.TableItemWithTitle
            .LongTitleTableItemUiModel(text = hero.minions.toString(), type = TableItemTypeColored.DEFAULT),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.kills.toString(),
            type = TableItemTypeColored.DEFAULT,
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.deaths.toString(),
            type = TableItemTypeColored.DEFAULT
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.assists.toString(),
            type = TableItemTypeColored.DEFAULT
        ),
    ).toImmutableList()
)
