/*
 * Gives the brand-games screens a ViewModelHolder type fixed to BrandGamesViewModel, adding no
 * members of its own.
 */
package aggregator.brands.di

import org.melvorix.ui_common.viewmodel.core.ViewModelHolder
import org.galtalin.aggregator.impl.brands.presentation.viewmodels.BrandGamesViewModel

interface BrandGamesViewModelHolder : ViewModelHolder<BrandGamesViewModel> {}
