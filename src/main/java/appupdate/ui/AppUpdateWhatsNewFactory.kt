/*
 * Defines a factory contract whose one method takes an AppUpdateWhatsNewDialog, plus a nested
 * Creator that builds such a factory from nine dependencies; callers get a Creator, pass it those
 * dependencies, then call showWhatsNew on the factory it returns.
 */
package appupdate.ui

import android.content.Context
import appupdateapi.AppUpdatePublicFeature
import appupdateinternal.AppUpdateInternalFeature
import com.melvorix.onexcore.domain.usecase.GetDomainUseCase
import config.ConfigRepository
import coroutines.CoroutinesLib
import org.melvorix.app_update.impl.presentation.whats_new.AppUpdateWhatsNewDialog
import org.melvorix.onexlocalization.LanguageRepository
import resources.ResourceManager
import snackbar.SnackbarManager

interface AppUpdateWhatsNewFactory {

    fun showWhatsNew(dialog: AppUpdateWhatsNewDialog)

    /**
     * As a fun interface, a Creator can be supplied as a lambda that takes the nine arguments in
     * the order listed below.
     */
    fun interface Creator {

        fun create(
            coroutinesLib: CoroutinesLib,
            appUpdatePublicFeature: AppUpdatePublicFeature,
            appUpdateInternalFeature: AppUpdateInternalFeature,
            snackbarManager: SnackbarManager,
            resourceManager: ResourceManager,
            configRepository: ConfigRepository,
            languageRepository: LanguageRepository,
            context: Context,
            getDomainUseCase: GetDomainUseCase
        ): AppUpdateWhatsNewFactory
    }
}
