/*
 * Builds LevelTicketsViewModel instances as a Dagger Factory. The constructor stores seven
 * providers, get() pulls one value from each and passes them to newInstance, and newInstance calls
 * the view model constructor. create is a static route to the same constructor, and newInstance
 * can be used directly when the values are already in hand. Arguments are matched only by
 * position, so adding or reordering a dependency means changing the fields, both parameter lists,
 * get() and newInstance together.
 */
package org.melvorix.promotions.news.impl.presentation.level_tickets;

import dagger.internal.Factory;

import org.melvorix.promotions.news.impl.domain.use_cases.GetTicketsUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import router.AppScreensProvider;
import router.Router;

import javax.inject.Provider;

public final class LevelTicketsViewModelFactory implements Factory<LevelTicketsViewModel> {
  /**
   * Supplies the AppScreensProvider. Like every field here, it is set once in the constructor and
   * read only in get().
   */
  public final Provider<AppScreensProvider> connectionProvider;

  public final Provider<ConnectionObserver> internetConnectionProvider;

  public final Provider<GetTicketsUseCase> getTicketsUseCase;

  /**
   * Boxed level id. newInstance takes an int, so if this provider returns null, get() throws a
   * NullPointerException while unboxing.
   */
  public final Provider<Integer> levelIdProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<CoroutineDispatchers> settingsProvider;

  public final Provider<Router> resourceProvider;

  public LevelTicketsViewModelFactory(Provider<AppScreensProvider> connectionProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<GetTicketsUseCase> getTicketsUseCase, Provider<Integer> levelIdProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<CoroutineDispatchers> settingsProvider,
      Provider<Router> resourceProvider) {
    this.connectionProvider = connectionProvider;
    this.internetConnectionProvider = internetConnectionProvider;
    this.getTicketsUseCase = getTicketsUseCase;
    this.levelIdProvider = levelIdProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LevelTicketsViewModel get() {
    // Calls each provider's get() once, left to right, so every call builds a fresh view model
    // from whatever the providers return at that moment.
    return newInstance(connectionProvider.get(), internetConnectionProvider.get(), getTicketsUseCase.get(), levelIdProvider.get(), errorHandlerProvider.get(), settingsProvider.get(), resourceProvider.get());
  }

  /**
   * Same as calling the constructor; the seven providers must be passed in the same order.
   */
  public static LevelTicketsViewModelFactory create(
      Provider<AppScreensProvider> connectionProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<GetTicketsUseCase> getTicketsUseCase, Provider<Integer> levelIdProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<CoroutineDispatchers> settingsProvider,
      Provider<Router> resourceProvider) {
    return new LevelTicketsViewModelFactory(connectionProvider, internetConnectionProvider, getTicketsUseCase, levelIdProvider, errorHandlerProvider, settingsProvider, resourceProvider);
  }

  /**
   * Takes values by position: connectionProvider is the AppScreensProvider,
   * internetConnectionProvider the ConnectionObserver, settingsProvider the CoroutineDispatchers
   * and resourceProvider the Router, so match by type and position when editing.
   */
  public static LevelTicketsViewModel newInstance(AppScreensProvider connectionProvider,
      ConnectionObserver internetConnectionProvider, GetTicketsUseCase getTicketsUseCase,
      int levelId, ErrorHandler errorHandler, CoroutineDispatchers settingsProvider,
      Router resourceProvider) {
    return new LevelTicketsViewModel(connectionProvider, internetConnectionProvider, getTicketsUseCase, levelId, errorHandler, settingsProvider, resourceProvider);
  }
}
