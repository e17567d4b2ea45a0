/*
 * Binds MakeBetSimpleViewModel to the shared ViewModelComponent contract, adding no members.
 */
package app.belbera.di

import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelComponent

interface MakeBetSimpleViewModelComponent : ViewModelComponent<MakeBetSimpleViewModel>
