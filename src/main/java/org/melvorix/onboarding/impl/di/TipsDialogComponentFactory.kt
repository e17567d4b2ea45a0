/*
 * Wires the onboarding tips dialog by hand. It answers whether a section's tips are due by asking
 * both checkers of tips, the onboarding checker first. It also fills a TipsDialog with a view
 * model factory built for one section. The app's components holder hands out the instance through
 * of, and a dialog calls inject from onAttach. Each call to inject builds a fresh factory, so
 * every dialog gets its own section. The config provider and the dialog manager are made once per
 * instance and shared by every factory it builds.
 */
package org.melvorix.onboarding.impl.di

import android.content.Context
import components.ComponentsHolder
import com.melvorix.config.domain.model.settings.OnboardingSections
import dialogs.ActionDialogManager
import featurecore.ComponentFeature
import javax.inject.Provider
import org.melvorix.analytics.domain.scope.AppIntroductionsAnalytics
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.melvorix.onboarding.impl.presentation.TipsDialogViewModel
import org.melvorix.onboarding.impl.presentation.TipsDialogViewModel_Factory
import org.melvorix.onboarding.impl.presentation.TipsDialog_MembersInjector
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import presentation.tips.OnboardingTipsGraph
import resources.ResourceManager
import router.NavBarRouter
import router.Router
import themeusecase.GetThemeUseCase
import tipsconfig.TipsConfigProvider
import tipsdomain.TipsShownCountGetter
import tipsscreens.TipsScreenFactory
import tipsusecases.*

/**
 * The onboarding tips dialog's graph, kept by hand as a generated component would be: whether a
 * section's tips are due (both tips checkers of [tips]) and, for a dialog, its view model's factory
 * over the tips' use cases, the section's shown flags and counts in [tips]' store.
 */
class TipsDialogComponentFactory(
    context: Context,
    private val tips: OnboardingTipsGraph,
    private val router: () -> Router,
    private val navBarRouter: NavBarRouter,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val getThemeUseCase: GetThemeUseCase,
    private val appIntroductionsAnalytics: AppIntroductionsAnalytics,
) : ComponentFeature {
    // This is made once from the constructor's context. The tip-reading use cases and the view
    // model all get this same instance.
    private val config = TipsConfigProvider(context)
    // This is built once and handed to every view model made here.
    private val dialogManager = ActionDialogManager(context)

    /** True when [section]'s tips are due now. */
    fun shouldShowTip(section: OnboardingSections, hasBets: Boolean): Boolean =
        tips.onboardingTipsChecker.shouldShowTip(section) || tips.tipsShownChecker.shouldShowTip(section, hasBets)

    /** Fills [dialog]'s members for [section]'s tips. */
    fun inject(dialog: TipsDialog, section: OnboardingSections) {
        TipsDialog_MembersInjector.injectViewModelFactory(dialog, viewModelFactory(section))
    }

    // Builds the factory per section and keeps nothing from one call to the next.
    private fun viewModelFactory(section: OnboardingSections): ViewModelFactory {
        // This is the single store of the tips graph. Every store-taking "set shown" use case and
        // FromTipsSectionUseCase get it.
        val store = tips.store
        // Give the providers in the order of TipsDialogViewModel's constructor, one per parameter.
        // The router lambda is called only inside its provider, not here. The last provider sends
        // section.ordinal, which the view model turns back through OnboardingSections.entries.
        val factory = TipsDialogViewModel_Factory.create(
            { GetCouponTipsUseCase(config) }, { GetGameScreenTipsUseCase(config) }, { SetCouponTipsShownUseCase(store) },
            { GetBelbeRaTipsUseCase(config) }, { GetAggregatorTipsUseCase(config) }, { getThemeUseCase },
            { GetCyberTipsUseCase(config) }, { GetSettingsTipsUseCase(config) }, { SetCyberGamesTipsShownUseCase(store) },
            { GetInsightsTipsUseCase(config) }, { GetExpressTipsUseCase() }, { GetAuthenticatorTipsUseCase() },
            { GetFinancialSecurityTipsUseCase() }, { SetInsightsTipsShownUseCase(store) }, { SetGameScreenTipsShownUseCase(store) },
            { SetBelbeRaTipsShownUseCase(store) }, { SetMyAggregatorTipsShownUseCase(store) }, { SetSettingsTipsShownUseCase(store) },
            { SetExpressTipsShownUseCase() }, { SetAuthenticatorTipsShownUseCase() }, { FromTipsSectionUseCase(store) },
            { config }, { tips.tipsShownSetter }, { TipsShownCountGetter() }, { tips.tipsShownCountDecreaser },
            { errorHandler }, { router() }, { navBarRouter }, { TipsScreenFactory() }, { dialogManager }, { AppModule() },
            { SetFinancialSecurityTipsShownUseCase() }, { GetPromoTipsUseCase() }, { SetPromoTipsShownUseCase() },
            { GetHistoryTipsUseCase() }, { appIntroductionsAnalytics }, { SetHistoryTipsShownUseCase() },
            { GetTipsSectionsUseCase() }, { resourceManager }, { section.ordinal },
        )
        // The map holds only TipsDialogViewModel's class. Its provider defers to factory.get()
        // whenever a ViewModelProvider asks for one.
        return ViewModelFactory(mapOf(TipsDialogViewModel::class.java to Provider { factory.get() }))
    }

    // of fails on a cast if the app context is not a ComponentsHolder. It also fails if no
    // provider is registered under this class, because the null result cannot be cast to a
    // non-null type.
    companion object {
        /** The app's tips dialog graph, registered in its components holder. */
        fun of(context: Context): TipsDialogComponentFactory =
            (context.applicationContext as ComponentsHolder)
                .getComponentProviders()[TipsDialogComponentFactory::class.java]?.get() as TipsDialogComponentFactory
    }
}
