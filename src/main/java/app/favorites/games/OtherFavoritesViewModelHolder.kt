/*
 * Ties OtherFavoritesViewModel to the generic ViewModelHolder contract, adding no members of its
 * own.
 */
package app.favorites.games

import org.melvorix.favorites.impl.presentation.other.OtherFavoritesViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelHolder

interface OtherFavoritesViewModelHolder : ViewModelHolder<OtherFavoritesViewModel>
