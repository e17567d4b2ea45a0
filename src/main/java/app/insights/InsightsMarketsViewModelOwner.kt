/*
 * Specialises ViewModelOwner to InsightsMarketsViewModel, adding no members of its own.
 */
package app.insights

import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelOwner

interface InsightsMarketsViewModelOwner : ViewModelOwner<InsightsMarketsViewModel>
