/*
 * Builds NewsTypeViewModel instances as a Dagger Factory from twelve providers. The constructor
 * stores them, get() resolves every provider once per call and forwards the results to
 * newInstance, and newInstance calls the NewsTypeViewModel constructor in the same positional
 * order. create offers the constructor as a static call. Unlike the other view model factories
 * here, it has no boxed id, so no value is unboxed along the way. Any change to the view model's
 * parameters must be mirrored in the fields, both parameter lists, get() and newInstance.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog_type;

import newsstate.NewsStateProvider;

import newstype.NewsTypeUseCase;

import banners.BannerCarousel;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.NewsAnalyticsScope;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import promotions.PromotionsNewsScreenFactory;

import lottie.LottieConfigurator;

import actions.ActionsService;

import coroutines.CoroutineDispatchers;

import router.Router;

import javax.inject.Provider;

public final class NewsTypeViewModelFactory implements Factory<NewsTypeViewModel> {
  /**
   * Supplies the NewsStateProvider, which newInstance passes first.
   */
  public final Provider<NewsStateProvider> savedStateProvider;

  public final Provider<NewsTypeUseCase> newsTypeUseCaseProvider;

  public final Provider<CoroutineDispatchers> settingsProvider;

  public final Provider<NewsAnalyticsScope> newsAnalyticsScopeProvider;

  /**
   * newsCatalogProvider supplies the BannerCarousel, shareProvider the ActionsService,
   * getRemoteConfigUseCase the Router, resourceProvider the ErrorHandler, dateFormatProvider the
   * LottieConfigurator and imageLoaderProvider the PromotionsNewsScreenFactory.
   */
  public final Provider<BannerCarousel> newsCatalogProvider;

  public final Provider<NewsAnalytics> analyticsProvider;

  public final Provider<ActionsService> shareProvider;

  public final Provider<ConnectionObserver> connectionProvider;

  public final Provider<Router> getRemoteConfigUseCase;

  public final Provider<ErrorHandler> resourceProvider;

  public final Provider<LottieConfigurator> dateFormatProvider;

  public final Provider<PromotionsNewsScreenFactory> imageLoaderProvider;

  public NewsTypeViewModelFactory(Provider<NewsStateProvider> savedStateProvider,
      Provider<NewsTypeUseCase> newsTypeUseCaseProvider, Provider<CoroutineDispatchers> settingsProvider,
      Provider<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      Provider<BannerCarousel> newsCatalogProvider, Provider<NewsAnalytics> analyticsProvider,
      Provider<ActionsService> shareProvider, Provider<ConnectionObserver> connectionProvider,
      Provider<Router> getRemoteConfigUseCase, Provider<ErrorHandler> resourceProvider,
      Provider<LottieConfigurator> dateFormatProvider,
      Provider<PromotionsNewsScreenFactory> imageLoaderProvider) {
    this.savedStateProvider = savedStateProvider;
    this.newsTypeUseCaseProvider = newsTypeUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.newsAnalyticsScopeProvider = newsAnalyticsScopeProvider;
    this.newsCatalogProvider = newsCatalogProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareProvider = shareProvider;
    this.connectionProvider = connectionProvider;
    this.getRemoteConfigUseCase = getRemoteConfigUseCase;
    this.resourceProvider = resourceProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NewsTypeViewModel get() {
    // Resolves all twelve providers in field order on each call, so each call returns a new
    // NewsTypeViewModel instead of reusing one.
    return newInstance(savedStateProvider.get(), newsTypeUseCaseProvider.get(), settingsProvider.get(), newsAnalyticsScopeProvider.get(), newsCatalogProvider.get(), analyticsProvider.get(), shareProvider.get(), connectionProvider.get(), getRemoteConfigUseCase.get(), resourceProvider.get(), dateFormatProvider.get(), imageLoaderProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the twelve providers in the same order.
   */
  public static NewsTypeViewModelFactory create(Provider<NewsStateProvider> savedStateProvider,
      Provider<NewsTypeUseCase> newsTypeUseCaseProvider, Provider<CoroutineDispatchers> settingsProvider,
      Provider<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      Provider<BannerCarousel> newsCatalogProvider, Provider<NewsAnalytics> analyticsProvider,
      Provider<ActionsService> shareProvider, Provider<ConnectionObserver> connectionProvider,
      Provider<Router> getRemoteConfigUseCase, Provider<ErrorHandler> resourceProvider,
      Provider<LottieConfigurator> dateFormatProvider,
      Provider<PromotionsNewsScreenFactory> imageLoaderProvider) {
    return new NewsTypeViewModelFactory(savedStateProvider, newsTypeUseCaseProvider, settingsProvider, newsAnalyticsScopeProvider, newsCatalogProvider, analyticsProvider, shareProvider, connectionProvider, getRemoteConfigUseCase, resourceProvider, dateFormatProvider, imageLoaderProvider);
  }

  /**
   * Parameters keep the provider-style names of the fields but carry the resolved values; only
   * analytics is renamed. Order must match NewsTypeViewModel's constructor exactly, since the
   * arguments are matched by position.
   */
  public static NewsTypeViewModel newInstance(NewsStateProvider savedStateProvider,
      NewsTypeUseCase newsTypeUseCaseProvider, CoroutineDispatchers settingsProvider,
      NewsAnalyticsScope newsAnalyticsScopeProvider, BannerCarousel newsCatalogProvider,
      NewsAnalytics analytics, ActionsService shareProvider,
      ConnectionObserver connectionProvider, Router getRemoteConfigUseCase,
      ErrorHandler resourceProvider, LottieConfigurator dateFormatProvider,
      PromotionsNewsScreenFactory imageLoaderProvider) {
    // Forwards every value unchanged, in the order received.
    return new NewsTypeViewModel(savedStateProvider, newsTypeUseCaseProvider, settingsProvider, newsAnalyticsScopeProvider, newsCatalogProvider, analytics, shareProvider, connectionProvider, getRemoteConfigUseCase, resourceProvider, dateFormatProvider, imageLoaderProvider);
  }
}
