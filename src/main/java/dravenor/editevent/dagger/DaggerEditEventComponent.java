/*
 * Assembles the object graph for the event-editing screen and injects its parts into an
 * EditEventFragment. The builder null-checks every argument and hands them to
 * EditEventComponentImpl, whose constructor runs initialize() and then initializeViewModels() to
 * wire providers together. Plain arguments are wrapped in InstanceFactory, while small nested
 * provider classes pull dispatchers, repositories and interactors out of feature objects each time
 * they are asked. The chain ends in an EditEventPresenterFactory that gets the per-event values
 * (event id, live and editable flags, coupon id) next to the shared dependencies, and is wrapped
 * as the ViewModelCreator that inject() gives to the fragment, together with the resource wrapper,
 * action dialog manager and snackbar manager.
 */
package dravenor.editevent.dagger;

import betevent.BetEventRepository;

import betinfo.BetInfoRepository;

import coef.BetInteractor;

import coeftype.CoefTypeFeature;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario;
import com.melvorix.onexuser.domain.user.UserInteractor;

import coroutines.CoroutinesLib;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dialogs.ActionDialogManager;

import coroutines.CoroutineDispatchers;

import event.EventFeature;

import fatman.FatmanFeature;

import game.GameFeature;

import games.GamesRepository;

import geo.GetGeoIpUseCase;

import history.BetHistoryFeature;

import historydata.HistoryRepository;

import lottie.LottieConfigurator;

import router.NavBarRouter;

import network.ServiceGenerator;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.AnalyticsScopeFactory;
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource;
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponRemoteDataSource;
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponRemoteDataSourceFactory;
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource;
import org.melvorix.dravenor.edit_coupon.data.repository.EditCouponRepositoryFactory;
import org.melvorix.dravenor.edit_coupon.data.repository.EditCouponRepositoryImpl;
import org.melvorix.dravenor.edit_event.domain.EventCardRepository;
import org.melvorix.dravenor.edit_event.domain.EventCardRepositoryFactory;
import org.melvorix.dravenor.edit_event.domain.EventCardUseCase;
import org.melvorix.dravenor.edit_event.domain.EventCardUseCaseFactory;
import org.melvorix.dravenor.edit_event.domain.EventRepository;
import org.melvorix.dravenor.edit_event.domain.EventRepositoryFactory;
import org.melvorix.dravenor.edit_event.domain.GetEventGroupsScenario;
import org.melvorix.dravenor.edit_event.domain.GetEventGroupsScenarioFactory;
import org.melvorix.dravenor.edit_event.domain.UserEventUseCase;
import org.melvorix.dravenor.edit_event.domain.UserEventUseCaseFactory;
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment;
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragmentInjector;
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventPresenterFactory;
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import snackbar.SnackbarManager;

import wrapper.ResourceWrapper;

public final class DaggerEditEventComponent {
    private DaggerEditEventComponent() {
    }

    /**
     * Returns a fresh builder on each call; the builder keeps no state of its own, so every input
     * must arrive through build().
     */
    public static EditEventComponent.EditEventComponentBuilder builder() {
        return new EditEventComponentBuilderImpl();
    }

    /**
     * Has no fields, so one builder can produce any number of independent components; each build()
     * call creates a new EditEventComponentImpl.
     */
    public static final class EditEventComponentBuilderImpl implements EditEventComponent.EditEventComponentBuilder {
        private EditEventComponentBuilderImpl() {
        }

        /**
         * Any null object argument makes Preconditions.checkNotNull throw a NullPointerException
         * here, before any wiring, so a missing dependency fails at build time rather than at
         * first use deep in the graph. The primitive ids and flags are boxed into Long and Boolean
         * because the component stores them in InstanceFactory providers, which hold objects.
         */
        @Override
        public EditEventComponent build(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, FatmanFeature fatmanFeature, ActionDialogManager actionDialogManager, long eventId, boolean isLive, boolean isEditable, long couponId, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, BetEventRepository betEventRepository, AnalyticsTracker analyticsTracker, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, ErrorHandler errorHandler, SnackbarManager snackbarManager, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
            Preconditions.checkNotNull(coroutinesLib);
            Preconditions.checkNotNull(draveNorFeature);
            Preconditions.checkNotNull(eventFeature);
            Preconditions.checkNotNull(coefTypeFeature);
            Preconditions.checkNotNull(fatmanFeature);
            Preconditions.checkNotNull(actionDialogManager);
            Preconditions.checkNotNull(Long.valueOf(eventId));
            Preconditions.checkNotNull(Boolean.valueOf(isLive));
            Preconditions.checkNotNull(Boolean.valueOf(isEditable));
            Preconditions.checkNotNull(Long.valueOf(couponId));
            Preconditions.checkNotNull(navBarRouter);
            Preconditions.checkNotNull(resourceManager);
            Preconditions.checkNotNull(lottieConfigurator);
            Preconditions.checkNotNull(gameFeature);
            Preconditions.checkNotNull(editCouponLocalDataSource);
            Preconditions.checkNotNull(historyCouponItemLocalDataSource);
            Preconditions.checkNotNull(betEventRepository);
            Preconditions.checkNotNull(analyticsTracker);
            Preconditions.checkNotNull(resourceWrapper);
            Preconditions.checkNotNull(betInfoRepository);
            Preconditions.checkNotNull(errorHandler);
            Preconditions.checkNotNull(snackbarManager);
            Preconditions.checkNotNull(tokenRefresher);
            Preconditions.checkNotNull(serviceGenerator);
            Preconditions.checkNotNull(getRemoteConfigUseCase);
            Preconditions.checkNotNull(getGeoIpUseCase);
            Preconditions.checkNotNull(getShortProfileScenario);
            Preconditions.checkNotNull(userInteractor);
            // Passes the boxed values to match the constructor's Long and Boolean parameters; no
            // state is shared between components built by separate calls.
            return new EditEventComponentImpl(coroutinesLib, draveNorFeature, eventFeature, coefTypeFeature, fatmanFeature, actionDialogManager, Long.valueOf(eventId), Boolean.valueOf(isLive), Boolean.valueOf(isEditable), Long.valueOf(couponId), navBarRouter, resourceManager, lottieConfigurator, gameFeature, editCouponLocalDataSource, historyCouponItemLocalDataSource, betEventRepository, analyticsTracker, resourceWrapper, betInfoRepository, errorHandler, snackbarManager, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, getGeoIpUseCase, getShortProfileScenario, userInteractor);
        }
    }

    /**
     * Holds one wired graph for a single event and coupon. The provider fields are non-final
     * because they are assigned inside initialize() and initializeViewModels() after construction.
     * Several field names do not match what they hold, so go by the declared type:
     * appSettingsProvider holds coroutine dispatchers, imageProvider the ErrorHandler,
     * paramsProvider the NavBarRouter, dispatchersProvider the GetGeoIpUseCase.
     */
    public static final class EditEventComponentImpl implements EditEventComponent {
        /**
         * Kept as a plain value because injectFragment hands it to the fragment without going
         * through a provider.
         */
        public final ActionDialogManager actionDialogManager;
        public Provider<EditCouponRepositoryImpl> editCouponRepositoryProvider;
        public Provider<EditCouponRemoteDataSource> couponRepositoryProvider;
        public Provider<EventCardRepository> eventCardProvider;
        /**
         * Wraps the ErrorHandler argument; it reaches the graph only as one of the presenter
         * factory's inputs.
         */
        public Provider<ErrorHandler> imageProvider;
        public Provider<HistoryRepository> historyProvider;
        public Provider<UserInteractor> userProvider;
        public Provider<UserEventUseCase> userEventProvider;
        /**
         * Holds the same ApiProvider object that initialize passes to the edit-coupon repository
         * factory, so the presenter and the repository read dispatchers through one provider.
         */
        public Provider<CoroutineDispatchers> appSettingsProvider;
        public Provider<AnalyticsScope> scopeProvider;
        public Provider<EditCouponLocalDataSource> couponDataSourceProvider;
        public Provider<EventCardUseCase> eventCardUseCaseProvider;
        public Provider<NavBarRouter> paramsProvider;
        public Provider<TokenRefresher> tokenRefresherProvider;
        public Provider<HistoryCouponItemLocalDataSource> localDataSourceProvider;
        public Provider<GetEventGroupsScenario> getEventGroupsScenario;
        public final EditEventComponentImpl self = this;
        /**
         * An InstanceFactory around a single EditEventViewModelFactory, so each get() returns that
         * same creator and every fragment injected by this component shares it.
         */
        public Provider<ViewModelCreator> viewModelProvider;
        /**
         * The presenter factory that viewModelProvider wraps; stored here as well so the wrapped
         * object stays reachable from the component.
         */
        public EditEventPresenterFactory presenterFactory;
        /**
         * The four per-event values are wrapped so the presenter factory can take them as
         * providers; each get() returns the same boxed value given to build().
         */
        public Provider<Long> eventIdProvider;
        public Provider<Boolean> isLiveProvider;
        public Provider<Boolean> isEditableProvider;
        public Provider<Long> couponIdProvider;
        public Provider<ResourceManager> stringsProvider;
        public Provider<LottieConfigurator> timerProvider;
        public Provider<GameFeature> gameProvider;
        public Provider<EventRepository> eventRepositoryProvider;
        public Provider<GetGameEventStreamUseCase> betEventUseCaseProvider;
        public Provider<BetInteractor> betProvider;
        public Provider<GetRemoteConfigUseCase> remoteConfigProvider;
        public Provider<GetShortProfileScenario> profileScenarioProvider;
        /**
         * Holds the GetGeoIpUseCase argument and is passed to the presenter factory in the
         * dispatcher-named slot.
         */
        public Provider<GetGeoIpUseCase> dispatchersProvider;
        public Provider<GamesRepository> gamesRepositoryProvider;
        public Provider<AnalyticsTracker> analyticsProvider;
        /**
         * Wraps the ServiceGenerator, whose only consumer here is the remote edit-coupon data
         * source factory.
         */
        public Provider<ServiceGenerator> appSettingsProvider2;
        /**
         * These two are plain values for the same reason as actionDialogManager: only
         * injectFragment uses them.
         */
        public final ResourceWrapper resourceWrapper;
        public final SnackbarManager snackbarManager;

        /**
         * Stores the three objects that injectFragment passes on directly, then wires the graph.
         * initialize must run before initializeViewModels, because the latter reads the id, flag,
         * dispatcher, scenario and repository providers that initialize assigns; in the other
         * order those fields would still be null and nulls would be handed to the presenter and
         * event-card factories.
         */
        public EditEventComponentImpl(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, FatmanFeature fatmanFeature, ActionDialogManager actionDialogManager, Long eventId, Boolean isLive, Boolean isEditable, Long couponId, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, BetEventRepository betEventRepository, AnalyticsTracker analyticsTracker, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, ErrorHandler errorHandler, SnackbarManager snackbarManager, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
            this.resourceWrapper = resourceWrapper;
            this.actionDialogManager = actionDialogManager;
            this.snackbarManager = snackbarManager;
            initialize(coroutinesLib, draveNorFeature, eventFeature, coefTypeFeature, fatmanFeature, actionDialogManager, eventId, isLive, isEditable, couponId, navBarRouter, resourceManager, lottieConfigurator, gameFeature, editCouponLocalDataSource, historyCouponItemLocalDataSource, betEventRepository, analyticsTracker, resourceWrapper, betInfoRepository, errorHandler, snackbarManager, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, getGeoIpUseCase, getShortProfileScenario, userInteractor);
            initializeViewModels(coroutinesLib, draveNorFeature, eventFeature, coefTypeFeature, fatmanFeature, actionDialogManager, eventId, isLive, isEditable, couponId, navBarRouter, resourceManager, lottieConfigurator, gameFeature, editCouponLocalDataSource, historyCouponItemLocalDataSource, betEventRepository, analyticsTracker, resourceWrapper, betInfoRepository, errorHandler, snackbarManager, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, getGeoIpUseCase, getShortProfileScenario, userInteractor);
        }

        /**
         * Wires the data side of the graph. Locals such as apiProvider and eventRepositoryFactory
         * exist so the very same provider object is both kept in a field and passed to the
         * factories built from it.
         */
        public final void initialize(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, FatmanFeature fatmanFeature, ActionDialogManager actionDialogManager, Long eventId, Boolean isLive, Boolean isEditable, Long couponId, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, BetEventRepository betEventRepository, AnalyticsTracker analyticsTracker, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, ErrorHandler errorHandler, SnackbarManager snackbarManager, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
            this.eventIdProvider = InstanceFactory.create(eventId);
            this.isLiveProvider = InstanceFactory.create(isLive);
            this.isEditableProvider = InstanceFactory.create(isEditable);
            this.couponIdProvider = InstanceFactory.create(couponId);
            // The dispatchers are not read here; ApiProvider asks CoroutinesLib for them on every
            // get().
            ApiProvider apiProvider = new ApiProvider(coroutinesLib);
            this.appSettingsProvider = apiProvider;
            this.paramsProvider = InstanceFactory.create(navBarRouter);
            this.stringsProvider = InstanceFactory.create(resourceManager);
            this.timerProvider = InstanceFactory.create(lottieConfigurator);
            Provider<GameFeature> gameFeatureProvider = InstanceFactory.create(gameFeature);
            this.gameProvider = gameFeatureProvider;
            // The event repository is derived from the GameFeature provider; it is passed on to
            // the event-groups scenario below.
            EventRepositoryFactory eventRepositoryFactory = EventRepositoryFactory.create(gameFeatureProvider);
            this.eventRepositoryProvider = eventRepositoryFactory;
            UseCaseProvider2 useCaseProvider2 = new UseCaseProvider2(eventFeature);
            this.betEventUseCaseProvider = useCaseProvider2;
            BetEventProvider betEventProvider = new BetEventProvider(coefTypeFeature);
            this.betProvider = betEventProvider;
            Provider<GetRemoteConfigUseCase> remoteConfigInstance = InstanceFactory.create(getRemoteConfigUseCase);
            this.remoteConfigProvider = remoteConfigInstance;
            // The scenario combines the event repository, the game event stream use case taken
            // from eventFeature, the bet interactor taken from coefTypeFeature and the remote
            // config use case, all passed as providers rather than resolved values.
            this.getEventGroupsScenario = GetEventGroupsScenarioFactory.create(eventRepositoryFactory, useCaseProvider2, betEventProvider, remoteConfigInstance);
            this.profileScenarioProvider = InstanceFactory.create(getShortProfileScenario);
            this.dispatchersProvider = InstanceFactory.create(getGeoIpUseCase);
            // Resolves GamesRepository from the BetHistoryFeature argument each time it is asked,
            // not once at wiring time.
            ServiceProvider serviceProvider = new ServiceProvider(draveNorFeature);
            this.gamesRepositoryProvider = serviceProvider;
            Provider<AnalyticsTracker> analyticsInstance = InstanceFactory.create(analyticsTracker);
            this.analyticsProvider = analyticsInstance;
            // The analytics scope is built from the tracker provider and later reaches the
            // presenter factory through scopeProvider.
            this.scopeProvider = AnalyticsScopeFactory.create(analyticsInstance);
            Provider<ServiceGenerator> serviceGeneratorInstance = InstanceFactory.create(serviceGenerator);
            this.appSettingsProvider2 = serviceGeneratorInstance;
            // The remote coupon data source is built from the ServiceGenerator provider and is one
            // of the five inputs of the coupon repository below.
            this.couponRepositoryProvider = EditCouponRemoteDataSourceFactory.create(serviceGeneratorInstance);
            this.tokenRefresherProvider = InstanceFactory.create(tokenRefresher);
            Provider<EditCouponLocalDataSource> couponDataSourceInstance = InstanceFactory.create(editCouponLocalDataSource);
            this.couponDataSourceProvider = couponDataSourceInstance;
            Provider<HistoryCouponItemLocalDataSource> localDataSourceInstance = InstanceFactory.create(historyCouponItemLocalDataSource);
            this.localDataSourceProvider = localDataSourceInstance;
            // The edit-coupon repository combines the remote data source, the token refresher, the
            // dispatchers (apiProvider, the same object as appSettingsProvider) and both local
            // data sources; initializeViewModels reuses this provider for the event card
            // repository and use case.
            this.editCouponRepositoryProvider = EditCouponRepositoryFactory.create(this.couponRepositoryProvider, this.tokenRefresherProvider, apiProvider, couponDataSourceInstance, localDataSourceInstance);
        }

        /**
         * Wires the presentation side from fields already set by initialize, ending in the
         * presenter factory and the ViewModelCreator provider.
         */
        public final void initializeViewModels(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, FatmanFeature fatmanFeature, ActionDialogManager actionDialogManager, Long eventId, Boolean isLive, Boolean isEditable, Long couponId, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, BetEventRepository betEventRepository, AnalyticsTracker analyticsTracker, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, ErrorHandler errorHandler, SnackbarManager snackbarManager, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
            // The raw cast hands the EditCouponRepositoryImpl provider to a factory that takes a
            // javax.inject.Provider; both event-card factories share this one repository provider.
            this.eventCardProvider = EventCardRepositoryFactory.create((javax.inject.Provider) this.editCouponRepositoryProvider);
            this.eventCardUseCaseProvider = EventCardUseCaseFactory.create((javax.inject.Provider) this.editCouponRepositoryProvider);
            this.imageProvider = InstanceFactory.create(errorHandler);
            // Resolves HistoryRepository from fatmanFeature on each get(); the local is passed to
            // the presenter factory instead of re-reading historyProvider.
            HistoryRepositoryProvider historyRepositoryProvider = new HistoryRepositoryProvider(fatmanFeature);
            this.historyProvider = historyRepositoryProvider;
            Provider<UserInteractor> userInstance = InstanceFactory.create(userInteractor);
            this.userProvider = userInstance;
            this.userEventProvider = UserEventUseCaseFactory.create(userInstance);
            // Arguments are positional and eighteen long. eventId and couponId are both
            // Provider<Long>, and isLive and isEditable are both Provider<Boolean>, so swapping
            // either pair still compiles but gives the presenter the wrong value; keep this order
            // in step with EditEventPresenterFactory.create.
            EditEventPresenterFactory editEventPresenterFactory = EditEventPresenterFactory.create(this.eventIdProvider, this.isLiveProvider, this.isEditableProvider, this.couponIdProvider, this.appSettingsProvider, this.paramsProvider, this.stringsProvider, this.timerProvider, this.getEventGroupsScenario, this.profileScenarioProvider, this.dispatchersProvider, this.gamesRepositoryProvider, this.scopeProvider, this.eventCardProvider, this.eventCardUseCaseProvider, this.imageProvider, historyRepositoryProvider, this.userEventProvider);
            this.presenterFactory = editEventPresenterFactory;
            // Wraps the presenter factory as the single ViewModelCreator that injectFragment gives
            // to fragments.
            this.viewModelProvider = EditEventViewModelFactory.create(editEventPresenterFactory);
        }

        /**
         * Sets four dependencies on the fragment through EditEventFragmentInjector and returns the
         * same fragment so callers may chain or ignore it. The view model creator comes from
         * viewModelProvider, which always returns one shared instance, while the other three are
         * the values stored at construction.
         */
        @CanIgnoreReturnValue
        public final EditEventFragment injectFragment(EditEventFragment editEventFragment) {
            EditEventFragmentInjector.injectViewModelFactory(editEventFragment, this.viewModelProvider.get());
            EditEventFragmentInjector.injectResourceWrapper(editEventFragment, this.resourceWrapper);
            EditEventFragmentInjector.injectActionDialogManager(editEventFragment, this.actionDialogManager);
            EditEventFragmentInjector.injectSnackbarManager(editEventFragment, this.snackbarManager);
            return editEventFragment;
        }

        /**
         * Entry point declared by EditEventComponent; it delegates to injectFragment and drops the
         * returned fragment.
         */
        @Override
        public void inject(EditEventFragment editEventFragment) {
            injectFragment(editEventFragment);
        }

        /**
         * Adapts CoroutinesLib to a provider: each get() asks coroutinesLib for dispatchers anew,
         * and checkNotNullFromComponent throws a NullPointerException if that returns null, so a
         * null never reaches a consumer.
         */
        public static final class ApiProvider implements Provider<CoroutineDispatchers> {
            public final CoroutinesLib coroutinesLib;

            public ApiProvider(CoroutinesLib coroutinesLib) {
                this.coroutinesLib = coroutinesLib;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(this.coroutinesLib.coroutineDispatchers());
            }
        }

        /**
         * Pulls HistoryRepository out of fatmanFeature on each get(), failing with a
         * NullPointerException if the feature returns null.
         */
        public static final class HistoryRepositoryProvider implements Provider<HistoryRepository> {
            public final FatmanFeature fatmanFeature;

            public HistoryRepositoryProvider(FatmanFeature fatmanFeature) {
                this.fatmanFeature = fatmanFeature;
            }

            @Override
            public HistoryRepository get() {
                return Preconditions.checkNotNullFromComponent(this.fatmanFeature.historyRepository());
            }
        }

        /**
         * Pulls the game event stream use case out of eventFeature on each get(), with the same
         * null check as the other nested providers.
         */
        public static final class UseCaseProvider2 implements Provider<GetGameEventStreamUseCase> {
            public final EventFeature eventFeature;

            public UseCaseProvider2(EventFeature eventFeature) {
                this.eventFeature = eventFeature;
            }

            @Override
            public GetGameEventStreamUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.eventFeature.getGameEventStreamUseCase());
            }
        }

        /**
         * Pulls GamesRepository out of the BetHistoryFeature argument on each get(); a null result
         * throws instead of being passed on.
         */
        public static final class ServiceProvider implements Provider<GamesRepository> {
            public final BetHistoryFeature draveNorFeature;

            public ServiceProvider(BetHistoryFeature draveNorFeature) {
                this.draveNorFeature = draveNorFeature;
            }

            @Override
            public GamesRepository get() {
                return Preconditions.checkNotNullFromComponent(this.draveNorFeature.gamesRepository());
            }
        }

        /**
         * Pulls BetInteractor out of coefTypeFeature on each get(); this provider feeds the
         * event-groups scenario.
         */
        public static final class BetEventProvider implements Provider<BetInteractor> {
            public final CoefTypeFeature coefTypeFeature;

            public BetEventProvider(CoefTypeFeature coefTypeFeature) {
                this.coefTypeFeature = coefTypeFeature;
            }

            @Override
            public BetInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.coefTypeFeature.betInteractor());
            }
        }
    }
}
