/*
 * Wraps a row list as an EventsState for ExpressEventsViewModel.
 */
package org.melvorix.feature.dayexpress.impl.presentation.viewmodel

import recycler.DiffableItem

class ExpressEventsState(override val events: List<DiffableItem>) : ExpressEventsViewModel.EventsState
