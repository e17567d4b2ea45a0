/*
 * Builds LevelsViewModel instances as a Dagger Factory from twelve providers. The constructor only
 * stores them. get() resolves each one and forwards the values to newInstance, which calls the
 * LevelsViewModel constructor in the same order. create wraps the constructor for static use.
 * Because the three use cases, the level id and the title all travel by position, any change to
 * the view model's constructor must be mirrored in the fields, the constructor, create, get() and
 * newInstance.
 */
package org.melvorix.promotions.news.impl.presentation.levels;

import resources.ResourceManager;

import lottie.LottieConfigurator;

import dagger.internal.Factory;

import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelUseCase;
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsInfoUseCase;
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import router.AppScreensProvider;
import router.Router;

import javax.inject.Provider;

public final class LevelsViewModelFactory implements Factory<LevelsViewModel> {
  /**
   * Three separate use-case providers (levels list, levels info, single level) are kept apart and
   * passed as three distinct arguments, in this order.
   */
  public final Provider<GetLevelsUseCase> getLevelsUseCase;

  public final Provider<GetLevelsInfoUseCase> getLevelsInfoUseCase;

  public final Provider<GetLevelUseCase> getLevelUseCase;

  public final Provider<ConnectionObserver> internetConnectionProvider;

  public final Provider<CoroutineDispatchers> settingsProvider;

  /**
   * Boxed level id. get() unboxes it into newInstance's int parameter, so a null value throws a
   * NullPointerException there.
   */
  public final Provider<Integer> levelIdProvider;

  /**
   * The title is passed through unchanged. Nothing in this class checks it for null or empty.
   */
  public final Provider<String> titleProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * connectionProvider supplies the AppScreensProvider, balanceProvider the Router,
   * resourceProvider the LottieConfigurator and routerProvider the ResourceManager; the names are
   * kept as they stand.
   */
  public final Provider<AppScreensProvider> connectionProvider;

  public final Provider<Router> balanceProvider;

  public final Provider<LottieConfigurator> resourceProvider;

  public final Provider<ResourceManager> routerProvider;

  public LevelsViewModelFactory(Provider<GetLevelsUseCase> getLevelsUseCase,
      Provider<GetLevelsInfoUseCase> getLevelsInfoUseCase,
      Provider<GetLevelUseCase> getLevelUseCase,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<CoroutineDispatchers> settingsProvider, Provider<Integer> levelIdProvider,
      Provider<String> titleProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AppScreensProvider> connectionProvider, Provider<Router> balanceProvider,
      Provider<LottieConfigurator> resourceProvider, Provider<ResourceManager> routerProvider) {
    this.getLevelsUseCase = getLevelsUseCase;
    this.getLevelsInfoUseCase = getLevelsInfoUseCase;
    this.getLevelUseCase = getLevelUseCase;
    this.internetConnectionProvider = internetConnectionProvider;
    this.settingsProvider = settingsProvider;
    this.levelIdProvider = levelIdProvider;
    this.titleProvider = titleProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connectionProvider = connectionProvider;
    this.balanceProvider = balanceProvider;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LevelsViewModel get() {
    // Resolves all twelve providers in field order on every call, so each call yields a new
    // LevelsViewModel rather than a shared one.
    return newInstance(getLevelsUseCase.get(), getLevelsInfoUseCase.get(), getLevelUseCase.get(), internetConnectionProvider.get(), settingsProvider.get(), levelIdProvider.get(), titleProvider.get(), errorHandlerProvider.get(), connectionProvider.get(), balanceProvider.get(), resourceProvider.get(), routerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve providers in the same order.
   */
  public static LevelsViewModelFactory create(Provider<GetLevelsUseCase> getLevelsUseCase,
      Provider<GetLevelsInfoUseCase> getLevelsInfoUseCase,
      Provider<GetLevelUseCase> getLevelUseCase,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<CoroutineDispatchers> settingsProvider, Provider<Integer> levelIdProvider,
      Provider<String> titleProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AppScreensProvider> connectionProvider, Provider<Router> balanceProvider,
      Provider<LottieConfigurator> resourceProvider, Provider<ResourceManager> routerProvider) {
    return new LevelsViewModelFactory(getLevelsUseCase, getLevelsInfoUseCase, getLevelUseCase, internetConnectionProvider, settingsProvider, levelIdProvider, titleProvider, errorHandlerProvider, connectionProvider, balanceProvider, resourceProvider, routerProvider);
  }

  /**
   * Positional bridge to the LevelsViewModel constructor: balance is the Router and router the
   * ResourceManager. Swapping two parameters of the same type would still compile, so keep this
   * order equal to the constructor's.
   */
  public static LevelsViewModel newInstance(GetLevelsUseCase getLevelsUseCase,
      GetLevelsInfoUseCase getLevelsInfoUseCase, GetLevelUseCase getLevelUseCase,
      ConnectionObserver internetConnectionProvider, CoroutineDispatchers settingsProvider,
      int levelId, String title, ErrorHandler errorHandler, AppScreensProvider connectionProvider,
      Router balance, LottieConfigurator resourceProvider, ResourceManager router) {
    // Forwards every argument unchanged and in declaration order.
    return new LevelsViewModel(getLevelsUseCase, getLevelsInfoUseCase, getLevelUseCase, internetConnectionProvider, settingsProvider, levelId, title, errorHandler, connectionProvider, balance, resourceProvider, router);
  }
}
