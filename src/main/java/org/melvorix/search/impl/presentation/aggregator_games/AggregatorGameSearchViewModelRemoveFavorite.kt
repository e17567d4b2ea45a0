/*
 * Wraps the view model as a one-argument function that forwards each received Throwable to its
 * handleError.
 */
package org.melvorix.search.impl.presentation.aggregator_games

private class AggregatorGameSearchViewModelRemoveFavorite(
    private val viewModel: AggregatorGameSearchViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
