package calnovex

import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableHeaderType
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide

/**
 * Sealed, so an exhaustive when must handle HeaderParams, Full and Short.
 */
sealed interface TableParams {
    data class HeaderParams(
        val tableHeaderType: TableHeaderType,
        val teamName: String,
        val teamImage: String,
        val tagText: String,
        val tableTeamSide: TableTeamSide
    ) : TableParams

    sealed interface TablePlayerParams : TableParams {
        data class Full(
            val playerName: String,
            val heroName: String,
            val heroImage: String
        ) : TablePlayerParams

        /**
         * Holds only playerName, without the hero fields that Full carries.
         */
        data class Short(
            val playerName: String
        ) : TablePlayerParams
    }
}
