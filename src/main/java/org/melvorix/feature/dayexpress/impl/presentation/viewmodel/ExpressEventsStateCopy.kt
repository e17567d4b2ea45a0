/*
 * Wraps a row list as a second EventsState implementation.
 */
package org.melvorix.feature.dayexpress.impl.presentation.viewmodel

import recycler.DiffableItem

class ExpressEventsStateCopy(override val events: List<DiffableItem>) : ExpressEventsViewModel.EventsState
