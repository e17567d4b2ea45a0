/*
 * Describes what heads a table: either a header with type, titles, background image and team side,
 * or a player in full or short form.
 */
package calnovex

import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableHeaderType
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide

sealed interface TableParams {
    data class TableHeaderParams(
        val tableHeaderType: TableHeaderType,
        val title: String,
        val backgroundImage: String,
        val subTitle: String,
        val lolTeamSide: TableTeamSide
    ) : TableParams

    sealed interface TablePlayerParams : TableParams {
        data class FullPlayerParams(
            val title: String,
            val subTitle: String,
            val icon: String
        ) : TablePlayerParams

        /**
         * Carries only a name, with no subtitle or icon, unlike FullPlayerParams.
         */
        data class Short(
            val playerName: String
        ) : TablePlayerParams
    }
}
