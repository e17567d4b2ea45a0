/*
 * Builds the limits feature's objects by hand and hands them to its three fragments. One
 * repository, made on first use, backs every view model. The limits one screen loads are therefore
 * the kept state that the lock and self-exclusion use cases read before falling back to a network
 * load. Each inject call gives its fragment a fresh ActionDialogManager and a fresh
 * ViewModelFactory. The limits and self-exclusion fragments get the same two-entry map, from which
 * the fragment's viewModels delegate picks its own class, while the lock screen gets a factory
 * built for its own group.
 */
package org.galtalin.limits_kenya.impl.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import javax.inject.Provider
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.galtalin.limits_kenya.impl.domain.usecases.GetLimitsUseCase
import org.galtalin.limits_kenya.impl.domain.usecases.LimitUseCase
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsRepository
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsUseCase
import org.galtalin.limits_kenya.impl.domain.usecases.SelfExcludeUseCase
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaFragment
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaFragmentInjector
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaViewModel
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaViewModelFactory
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenFragment
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenFragmentInjector
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenViewModel
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenViewModelFactory
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaFragment
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaFragmentInjector
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaViewModel
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaViewModelFactory
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader
import resources.ResourceManager
import router.Router

/**
 * The graph of the responsible-gaming limits, kept by hand as a generated component would be: the
 * repository is made once; each screen gets its view-model factory and dialog manager.
 */
class LimitsKenyaComponent(
    private val context: Context,
    serviceGenerator: ServiceGenerator,
    tokenRefresher: TokenRefresher,
    private val router: Router,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * Made on first access and then kept for the component's life, so every use case and view
     * model here shares its last-answer state flow; a repository per factory would leave the lock
     * screen an empty cache, so LimitsUseCase would load again.
     */
    val limitsRepository by lazy { LimitsRepository(serviceGenerator, tokenRefresher) }

    /**
     * Builds a new ResourceManager over the component's context on every call rather than keeping
     * one.
     */
    private fun resourceManager() = ResourceManager(context)

    /** The view models of the limits screen and the self-exclusion screen. */
    fun getViewModelFactory(): ViewModelFactory = ViewModelFactory(
        mapOf(
            LimitsKenyaViewModel::class.java to LimitsKenyaViewModelFactory.create(
                { getRemoteConfigUseCase }, { LottieConfigurator() }, { GetLimitsUseCase(limitsRepository) }, { limitsRepository },
                { router }, { connectionObserver }, { resourceManager() }, { dispatchers }, { errorHandler },
            ),
            LimitSelfExcludeKenyaViewModel::class.java to LimitSelfExcludeKenyaViewModelFactory.create(
                { SelfExcludeUseCase(limitsRepository) }, { dispatchers }, { router }, { errorHandler }, { LimitUseCase(limitsRepository) },
            ),
        ),
    )

    /** The view model of the lock screen of [group]. */
    fun getLockScreenViewModelFactory(group: org.galtalin.limits_kenya.api.domain.LimitGroupEnum): ViewModelFactory = ViewModelFactory(
        mapOf<Class<out androidx.lifecycle.ViewModel>, Provider<out androidx.lifecycle.ViewModel>>(
            LimitsKenyaLockScreenViewModel::class.java to LimitsKenyaLockScreenViewModelFactory.create(
                { group }, { LimitsUseCase(limitsRepository) }, { router }, { resourceManager() }, { dispatchers }, { errorHandler },
            ),
        ),
    )

    /**
     * Must run before the fragment's viewModel is first read, since its viewModels delegate reads
     * viewModelFactory; the fragment calls this from onAttach, where requireContext already
     * returns the host's context.
     */
    fun inject(fragment: LimitsKenyaFragment) {
        LimitsKenyaFragmentInjector.injectActionDialogManager(fragment, ActionDialogManager(fragment.requireContext()))
        LimitsKenyaFragmentInjector.injectViewModelFactory(fragment, getViewModelFactory())
    }

    fun inject(fragment: LimitsKenyaLockScreenFragment) {
        LimitsKenyaLockScreenFragmentInjector.injectActionDialogManager(fragment, ActionDialogManager(fragment.requireContext()))
        // The group comes from the fragment's arguments, so they must be set before attach, as
        // LimitsKenyaScreens.LockScreen does when it creates the fragment; a key that matches no
        // group makes fromKey throw.
        LimitsKenyaLockScreenFragmentInjector.injectViewModelFactory(fragment, getLockScreenViewModelFactory(fragment.limitGroup))
    }

    /**
     * Shares getViewModelFactory with the limits screen; the map holds both view models and this
     * fragment asks only for LimitSelfExcludeKenyaViewModel.
     */
    fun inject(fragment: LimitSelfExcludeKenyaFragment) {
        LimitSelfExcludeKenyaFragmentInjector.injectActionDialogManager(fragment, ActionDialogManager(fragment.requireContext()))
        LimitSelfExcludeKenyaFragmentInjector.injectViewModelFactory(fragment, getViewModelFactory())
    }
}

/** The limits' graph of the app this fragment runs in. */
fun Fragment.limitsKenyaComponent(): LimitsKenyaComponent =
    (requireContext().applicationContext as ApplicationLoader).applicationComponent.aggregatorComponent().limitsKenyaComponent
