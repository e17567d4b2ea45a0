/*
 * Builds the header table for a team. It has a badged header with the team's name and image,
 * placed on the side given by lolTeamSide. Below that come five cells holding localized labels,
 * read through resourceManager instead of from any numbers.
 */
package table.mapper

import resources.ResourceManager
import kotlinx.collections.immutable.toImmutableList
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableHeaderType
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableItemTypeColored
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide
import calnovex.TableItemUiModel
import calnovex.TableParams
import calnovex.CalnoVexTableUiModel
import strings.ErrorMessageKey
import lolmodel.CancelAutoBetUseCase

/**
 * The subTitle is always empty, and team.name and team.image are passed on unchanged. The label
 * cells use the same kinds in the same order as the hero mappers' value cells: rounded level,
 * long-title minions, then square kills, dead and assists. So in each position a label and its
 * value have the same cell kind. lolTeamSide only affects the header, and every cell is DEFAULT
 * coloured.
 */
fun toTeamTableModel(
    team: CancelAutoBetUseCase,
    resourceManager: ResourceManager,
    lolTeamSide: TableTeamSide
): CalnoVexTableUiModel = CalnoVexTableUiModel(
    headerParams = TableParams.TableHeaderParams(
        tableHeaderType = TableHeaderType.BADGED,
        title = team.name,
        backgroundImage = team.image,
        subTitle = "",
        lolTeamSide = lolTeamSide
    ),
    tableItems = listOf(
        TableItemUiModel.RoundedTableItemUiModel(
            text = resourceManager.getString(ErrorMessageKey.lol_level),
            type = TableItemTypeColored.DEFAULT
        ),
        TableItemUiModel.TableItemWithTitle.LongTitleTableItemUiModel(
            text = resourceManager.getString(ErrorMessageKey.lol_minions),
            type = TableItemTypeColored.DEFAULT
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = resourceManager.getString(ErrorMessageKey.lol_kills),
            type = TableItemTypeColored.DEFAULT,
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = resourceManager.getString(ErrorMessageKey.lol_dead),
            type = TableItemTypeColored.DEFAULT,
        ),
        TableItemUiModel.SquareTableItemUiModel(
            text = resourceManager.getString(ErrorMessageKey.lol_assists),
            type = TableItemTypeColored.DEFAULT,
        ),
    ).toImmutableList()
)
