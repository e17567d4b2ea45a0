/*
 * Assembles the app-update pieces over the app graph. One WhatsNewRepository is built on first use
 * from the PREFERENCES file and the app's service generator, and both the unseen check and the
 * internal feature share it. The public feature reads the installed build's version code. A lazy
 * factory creates the what's-new component from the internal feature. hasUnseenUpdate passes that
 * version code to the repository's seen check, which on a first install stores the build as seen
 * and answers false.
 */
package org.melvorix.app_update.impl.di

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import appupdate.ui.AppUpdateWhatsNewFactory
import appupdate.ui.AppUpdateWhatsNewFactoryImpl
import appupdateapi.AppUpdatePublicFeature
import appupdateinternal.AppUpdateInternalFeature
import com.melvorix.onexcore.data.repositories.DomainRepositoryImplFactory
import com.melvorix.onexcore.domain.usecase.GetDomainUseCaseFactory
import config.ConfigRepository
import config.DomainService
import coroutines.CoroutinesLib
import org.melvorix.app_update.impl.data.WhatsNewRepository
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.onexlocalization.LanguageRepository
import org.melvorix.onexlocalization.LocaleInteractor
import resources.ResourceManager
import snackbar.SnackbarManager

/** The app-update feature's graph on the app graph: its features and the what's-new component. */
class AppUpdateGraph(
    private val context: Context,
    private val graph: AppGraph,
    private val coroutinesLib: CoroutinesLib,
    private val snackbarManager: SnackbarManager,
    private val resourceManager: ResourceManager,
    private val configRepository: () -> ConfigRepository,
    private val localeInteractor: LocaleInteractor,
) {
    private val repository by lazy {
        WhatsNewRepository(context.getSharedPreferences(WhatsNewRepository.PREFERENCES, Context.MODE_PRIVATE), graph.serviceGenerator)
    }
    val publicFeature = object : AppUpdatePublicFeature {
        // getLongVersionCode gives a Long, and toInt narrows it to the Int the feature returns.
        // The flags value 0 asks only for the base package info.
        override fun versionCode(): Int =
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    }
    private val internalFeature = object : AppUpdateInternalFeature {
        // The internal feature returns the same lazily built repository the unseen check uses, so
        // both read and write one seen version.
        override fun whatsNewRepository() = repository
    }
    private val factory by lazy {
        // configRepository() is called once, when the factory is first needed. The domain use case
        // wraps a DomainService on the same service generator the repository uses.
        AppUpdateWhatsNewFactoryImpl(
            coroutinesLib, context, publicFeature, snackbarManager, resourceManager, configRepository(), LanguageRepository(localeInteractor),
            GetDomainUseCaseFactory.create { DomainRepositoryImplFactory.create { DomainService(graph.serviceGenerator) }.get() }.get(),
        )
    }

    /** The what's-new dialog's component. */
    fun whatsNewFactory(): AppUpdateWhatsNewFactory = factory.create(internalFeature)

    /** Whether the installed build is an update whose notes the user hasn't seen. */
    fun hasUnseenUpdate(): Boolean = repository.isUnseenUpdate(publicFeature.versionCode())
}
