package org.melvorix.promotions.news.impl.presentation.news_catalog_type;

import newsstate.NewsStateProvider;

import newstype.NewsTypeUseCase;

import banners.BannerCarousel;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.NewsAnalyticsScope;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import newsscreens.PromotionsNewsScreenFactory;

import lottie.LottieConfigurator;

import actions.ActionsService;

import coroutines.CoroutineDispatchers;

import router.Router;

import zc.a_2;

/**
 * Creates a new NewsTypeViewModel on each get() call; unlike the catalog and level factories, it
 * takes no numeric id.
 */
public final class NewsTypeViewModelFactory implements Factory<NewsTypeViewModel> {
  public final a_2<NewsStateProvider> savedStateProvider;

  public final a_2<NewsTypeUseCase> newsTypeUseCaseProvider;

  public final a_2<CoroutineDispatchers> settingsProvider;

  public final a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider;

  public final a_2<BannerCarousel> newsCatalogProvider;

  public final a_2<NewsAnalytics> analyticsProvider;

  public final a_2<ActionsService> shareProvider;

  public final a_2<ConnectionObserver> connectionProvider;

  public final a_2<Router> getRemoteConfigUseCase;

  public final a_2<ErrorHandler> resourceProvider;

  public final a_2<LottieConfigurator> dateFormatProvider;

  public final a_2<PromotionsNewsScreenFactory> imageLoaderProvider;

  /**
   * Field names don't match held types: newsCatalogProvider holds a BannerCarousel, shareProvider
   * an ActionsService, dateFormatProvider a LottieConfigurator, imageLoaderProvider a
   * PromotionsNewsScreenFactory. Wire by type and position.
   */
  public NewsTypeViewModelFactory(a_2<NewsStateProvider> savedStateProvider,
      a_2<NewsTypeUseCase> newsTypeUseCaseProvider, a_2<CoroutineDispatchers> settingsProvider,
      a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      a_2<BannerCarousel> newsCatalogProvider, a_2<NewsAnalytics> analyticsProvider,
      a_2<ActionsService> shareProvider, a_2<ConnectionObserver> connectionProvider,
      a_2<Router> getRemoteConfigUseCase, a_2<ErrorHandler> resourceProvider,
      a_2<LottieConfigurator> dateFormatProvider,
      a_2<PromotionsNewsScreenFactory> imageLoaderProvider) {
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
    // Providers are read on each call in declaration order; every argument is a reference type, so
    // no unboxing happens here and a null from a provider reaches the constructor unchanged.
    return newInstance(savedStateProvider.get(), newsTypeUseCaseProvider.get(), settingsProvider.get(), newsAnalyticsScopeProvider.get(), newsCatalogProvider.get(), analyticsProvider.get(), shareProvider.get(), connectionProvider.get(), getRemoteConfigUseCase.get(), resourceProvider.get(), dateFormatProvider.get(), imageLoaderProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static NewsTypeViewModelFactory create(a_2<NewsStateProvider> savedStateProvider,
      a_2<NewsTypeUseCase> newsTypeUseCaseProvider, a_2<CoroutineDispatchers> settingsProvider,
      a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      a_2<BannerCarousel> newsCatalogProvider, a_2<NewsAnalytics> analyticsProvider,
      a_2<ActionsService> shareProvider, a_2<ConnectionObserver> connectionProvider,
      a_2<Router> getRemoteConfigUseCase, a_2<ErrorHandler> resourceProvider,
      a_2<LottieConfigurator> dateFormatProvider,
      a_2<PromotionsNewsScreenFactory> imageLoaderProvider) {
    return new NewsTypeViewModelFactory(savedStateProvider, newsTypeUseCaseProvider, settingsProvider, newsAnalyticsScopeProvider, newsCatalogProvider, analyticsProvider, shareProvider, connectionProvider, getRemoteConfigUseCase, resourceProvider, dateFormatProvider, imageLoaderProvider);
  }

  /**
   * Takes already resolved values; parameter order must track the NewsTypeViewModel constructor,
   * which both get() and direct callers rely on.
   */
  public static NewsTypeViewModel newInstance(NewsStateProvider savedStateProvider,
      NewsTypeUseCase newsTypeUseCaseProvider, CoroutineDispatchers settingsProvider,
      NewsAnalyticsScope newsAnalyticsScopeProvider, BannerCarousel newsCatalogProvider,
      NewsAnalytics analytics, ActionsService shareProvider,
      ConnectionObserver connectionProvider, Router getRemoteConfigUseCase,
      ErrorHandler resourceProvider, LottieConfigurator dateFormatProvider,
      PromotionsNewsScreenFactory imageLoaderProvider) {
    return new NewsTypeViewModel(savedStateProvider, newsTypeUseCaseProvider, settingsProvider, newsAnalyticsScopeProvider, newsCatalogProvider, analytics, shareProvider, connectionProvider, getRemoteConfigUseCase, resourceProvider, dateFormatProvider, imageLoaderProvider);
  }
}
