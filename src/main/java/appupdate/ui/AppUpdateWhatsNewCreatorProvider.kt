/*
 * Builds the what's-new dialog's component. The creator takes the feature's dependencies and
 * passes the snackbar manager, plus a lambda that makes the view model, to a component. When that
 * component is asked to show the dialog, it sets the dialog's view model factory and snackbar
 * manager. The view model is not built until the dialog's factory runs the lambda.
 */
package appupdate.ui

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.melvorix.app_update.impl.presentation.whats_new.AppUpdateWhatsNewDialog
import org.melvorix.app_update.impl.presentation.whats_new.AppUpdateWhatsNewViewModel
import snackbar.SnackbarManager

/** Gives the creator of the what's-new component. */
object AppUpdateWhatsNewCreatorProvider {
    /**
     * The two underscore arguments are ignored; the rest go either to the component or into the
     * view model's constructor.
     */
    fun get(): AppUpdateWhatsNewFactory.Creator =
        AppUpdateWhatsNewFactory.Creator { coroutinesLib, publicFeature, internalFeature, snackbarManager, resourceManager, _, languageRepository, _, getDomainUseCase ->
            WhatsNewComponent(snackbarManager) {
                AppUpdateWhatsNewViewModel(
                    publicFeature.versionCode(), internalFeature.whatsNewRepository(), getDomainUseCase,
                    languageRepository, resourceManager, coroutinesLib.coroutineDispatchers,
                )
            }
        }

    /** Fills the dialog's members: its view model's factory and the snackbar manager. */
    private class WhatsNewComponent(
        private val snackbarManager: SnackbarManager,
        private val viewModel: () -> AppUpdateWhatsNewViewModel,
    ) : AppUpdateWhatsNewFactory {
        override fun showWhatsNew(dialog: AppUpdateWhatsNewDialog) {
            // Each time the factory's initializer runs, it calls the lambda, so every new view
            // model reads the version code and repository from the features at that moment.
            dialog.viewModelFactory = viewModelFactory { initializer { viewModel() } }
            dialog.snackbarManager = snackbarManager
        }
    }
}
