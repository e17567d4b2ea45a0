/*
 * Narrows the generic view-model component interface to SportsResultsViewModel for the results
 * screen.
 */
package app.results.di

import org.melvorix.results.impl.presentation.sports.SportsResultsViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelComponent as ViewModelFactory

interface ResultsScreenView : ViewModelFactory<SportsResultsViewModel>
