/*
 * Holds the app-update dependencies as constructor values and, given an AppUpdateInternalFeature,
 * forwards all of them to the Creator from AppUpdateWhatsNewCreatorProvider.get(). It returns
 * whatever factory that Creator builds. The class implements ComponentFactory, not
 * AppUpdateWhatsNewFactory, so callers get the usable factory only from create.
 */
package appupdate.ui

import android.content.Context
import appupdateapi.AppUpdatePublicFeature
import appupdateinternal.AppUpdateInternalFeature
import com.melvorix.onexcore.domain.usecase.GetDomainUseCase
import config.ConfigRepository
import di.ComponentFactory
import coroutines.CoroutinesLib
import org.melvorix.onexlocalization.LanguageRepository
import resources.ResourceManager
import snackbar.SnackbarManager

internal class AppUpdateWhatsNewFactoryImpl(
    private val coroutinesLib: CoroutinesLib,
    private val context: Context,
    private val appUpdatePublicFeature: AppUpdatePublicFeature,
    private val snackbarManager: SnackbarManager,
    private val resourceManager: ResourceManager,
    private val configRepository: ConfigRepository,
    private val languageRepository: LanguageRepository,
    private val getDomainUseCase: GetDomainUseCase,
) : ComponentFactory {

    /**
     * The internal feature is passed per call rather than stored, so one instance can build
     * factories for different internal features. The provider is looked up on each call, so it
     * must be able to supply a Creator whenever create runs.
     */
    fun create(
        appUpdateInternalFeature: AppUpdateInternalFeature,
    ): AppUpdateWhatsNewFactory = AppUpdateWhatsNewCreatorProvider.get().create(
        coroutinesLib = coroutinesLib,
        appUpdatePublicFeature = appUpdatePublicFeature,
        appUpdateInternalFeature = appUpdateInternalFeature,
        snackbarManager = snackbarManager,
        resourceManager = resourceManager,
        configRepository = configRepository,
        languageRepository = languageRepository,
        context = context,
        getDomainUseCase = getDomainUseCase,
    )
}
