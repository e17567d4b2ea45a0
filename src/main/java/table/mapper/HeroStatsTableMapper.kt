/*
 * Turns one HeroWithStats into a table row for display. The header shows the hero's name, its
 * subtitle in upper case and its image. Five value cells follow.
 */
package table.mapper

import kotlinx.collections.immutable.toImmutableList
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableItemTypeColored
import calnovex.TableItemUiModel
import calnovex.TableParams
import calnovex.CalnoVexTableUiModel
import heromodel.HeroWithStats

/**
 * The counts come from hero.stats, and each one is written as plain text with toString, so zero
 * shows as 0. The cells run in this order: rounded level, long-title minions, then square kills,
 * deaths and assists. This is the same order of kinds as the label cells in toTeamTableModel.
 * Every cell uses the DEFAULT colour.
 */
fun toHeroStatsTableModel(hero: HeroWithStats): CalnoVexTableUiModel = CalnoVexTableUiModel(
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
            .LongTitleTableItemUiModel(
                text = hero.stats.minions.toString(),
                type = TableItemTypeColored.DEFAULT
            ),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.stats.kills.toString(),
            type = TableItemTypeColored.DEFAULT,
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.stats.deaths.toString(),
            type = TableItemTypeColored.DEFAULT
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = hero.stats.assists.toString(),
            type = TableItemTypeColored.DEFAULT
        ),
    ).toImmutableList()
)
