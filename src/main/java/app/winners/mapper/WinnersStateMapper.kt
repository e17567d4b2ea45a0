/*
 * Converts a WinnersSource snapshot into the screen's WinnersState, choosing exactly one of
 * loading, error, empty or content.
 */
package app.winners.mapper

import resources.ResourceManager
import winnersui.WinnerDateItem
import winnersui.WinnerSummary
import winnersui.WinnersSource
import winnersui.WinnersState
import com.melvorix.onexuser.domain.exceptions.QuietLogoutException
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import formatting.DateFormatter
import strings.ErrorMessageKey

fun WinnersSource.toWinnersState(resourceManager: ResourceManager): WinnersState {
    // The branch order sets precedence: a source that is loading and also holds an error yields
    // Loading, and an error wins over an empty list.
    return when {
        isLoading -> WinnersState.Loading
        error != null -> {
            val errorMessage = when (error) {
                is QuietLogoutException, is UnauthorizedException -> {
                    resourceManager.getString(ErrorMessageKey.banner_auth_to_see_winners)
                }

                else -> resourceManager.getString(ErrorMessageKey.data_retrieval_error)
            }
            WinnersState.Error(errorMessage)
        }
        winners.isEmpty() -> WinnersState.Empty
        else -> {
            // The summary always comes from the first winner of the unfiltered list, whatever date
            // is selected.
            val last = winners.first()
            WinnersState.Content(
                summary = WinnerSummary(
                    name = last.name,
                    sum = last.amount,
                    currency = last.currency,
                    date = last.date,
                    title = last.type,
                ),
                dates = dates.map {
                    WinnerDateItem(
                        dateTime = it,
                        date = DateFormatter.formatDate(resourceManager.is24HourFormat(), it),
                        selected = it == selectedDate
                    )
                },
                winners = winners.filter {
                    // A null selectedDate keeps every winner, and otherwise only matching entries
                    // remain. Content can therefore hold an empty winners list.
                    selectedDate == null || it.dateTime == selectedDate
                }
            )
        }
    }
}
