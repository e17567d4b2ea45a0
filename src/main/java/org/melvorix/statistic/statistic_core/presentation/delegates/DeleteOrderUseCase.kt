package org.melvorix.statistic.statistic_core.presentation.delegates

/** The game delegate handed to the main statistic's view model; the screen calls nothing on it. */
class DeleteOrderUseCase
