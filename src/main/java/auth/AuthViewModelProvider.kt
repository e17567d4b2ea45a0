/*
 * Gives AuthViewModel's view-model factory its own named type that injection can refer to.
 */
package auth

import org.melvorix.auth.impl.presentation.AuthViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelComponent as ViewModelFactory

interface AuthViewModelProvider : ViewModelFactory<AuthViewModel>
