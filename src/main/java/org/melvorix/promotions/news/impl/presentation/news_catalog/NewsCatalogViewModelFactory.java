package org.melvorix.promotions.news.impl.presentation.news_catalog;

import rules.RulesFeature;

import newsscreens.PromotionsNewsScreenFactory;

import banners.BannerOrder;
import banners.BannerPromoSource;

import lottie.LottieConfigurator;

import dagger.internal.Factory;

import actions.ActionsService;

import logging.AggregatorTournamentFatmanLogger;

import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.NewsAnalyticsScope;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import router.Router;

import zc.a_2;

/**
 * Builds a NewsCatalogViewModel per get() call from fourteen dependencies, the first being the
 * catalog type id.
 */
public final class NewsCatalogViewModelFactory implements Factory<NewsCatalogViewModel> {
  public final a_2<Integer> catalogTypeIdProvider;

  public final a_2<NewsAnalytics> analyticsProvider;

  public final a_2<ActionsService> newsCatalogUseCaseProvider;

  public final a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider;

  public final a_2<CoroutineDispatchers> settingsProvider;

  public final a_2<AggregatorTournamentFatmanLogger> imageLoaderProvider;

  public final a_2<RulesFeature> stringsProvider;

  public final a_2<BannerPromoSource> shareProvider;

  public final a_2<PromotionsNewsScreenFactory> dateFormatProvider;

  public final a_2<BannerOrder> clickProvider;

  public final a_2<Router> getRemoteConfigUseCase;

  public final a_2<ErrorHandler> resourceProvider;

  public final a_2<LottieConfigurator> routerProvider;

  public final a_2<ConnectionObserver> connectionProvider;

  /**
   * Most field names don't reflect the held type: newsCatalogUseCaseProvider holds an
   * ActionsService, imageLoaderProvider an AggregatorTournamentFatmanLogger,
   * getRemoteConfigUseCase a Router, routerProvider a LottieConfigurator. Rely on type and
   * position when rewiring.
   */
  public NewsCatalogViewModelFactory(a_2<Integer> catalogTypeIdProvider,
      a_2<NewsAnalytics> analyticsProvider,
      a_2<ActionsService> newsCatalogUseCaseProvider,
      a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      a_2<CoroutineDispatchers> settingsProvider,
      a_2<AggregatorTournamentFatmanLogger> imageLoaderProvider,
      a_2<RulesFeature> stringsProvider, a_2<BannerPromoSource> shareProvider,
      a_2<PromotionsNewsScreenFactory> dateFormatProvider, a_2<BannerOrder> clickProvider,
      a_2<Router> getRemoteConfigUseCase, a_2<ErrorHandler> resourceProvider,
      a_2<LottieConfigurator> routerProvider,
      a_2<ConnectionObserver> connectionProvider) {
    this.catalogTypeIdProvider = catalogTypeIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.newsCatalogUseCaseProvider = newsCatalogUseCaseProvider;
    this.newsAnalyticsScopeProvider = newsAnalyticsScopeProvider;
    this.settingsProvider = settingsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stringsProvider = stringsProvider;
    this.shareProvider = shareProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.clickProvider = clickProvider;
    this.getRemoteConfigUseCase = getRemoteConfigUseCase;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public NewsCatalogViewModel get() {
    // All fourteen providers are read on each call in declaration order. catalogTypeIdProvider
    // supplies an Integer that is unboxed to int, so a null value fails with NullPointerException
    // before the view model is built.
    return newInstance(catalogTypeIdProvider.get(), analyticsProvider.get(), newsCatalogUseCaseProvider.get(), newsAnalyticsScopeProvider.get(), settingsProvider.get(), imageLoaderProvider.get(), stringsProvider.get(), shareProvider.get(), dateFormatProvider.get(), clickProvider.get(), getRemoteConfigUseCase.get(), resourceProvider.get(), routerProvider.get(), connectionProvider.get());
  }

  /**
   * Only stores the providers; the constructor assigns fields and nothing more, so no dependency
   * is resolved until get() is called.
   */
  public static NewsCatalogViewModelFactory create(a_2<Integer> catalogTypeIdProvider,
      a_2<NewsAnalytics> analyticsProvider,
      a_2<ActionsService> newsCatalogUseCaseProvider,
      a_2<NewsAnalyticsScope> newsAnalyticsScopeProvider,
      a_2<CoroutineDispatchers> settingsProvider,
      a_2<AggregatorTournamentFatmanLogger> imageLoaderProvider,
      a_2<RulesFeature> stringsProvider, a_2<BannerPromoSource> shareProvider,
      a_2<PromotionsNewsScreenFactory> dateFormatProvider, a_2<BannerOrder> clickProvider,
      a_2<Router> getRemoteConfigUseCase, a_2<ErrorHandler> resourceProvider,
      a_2<LottieConfigurator> routerProvider,
      a_2<ConnectionObserver> connectionProvider) {
    return new NewsCatalogViewModelFactory(catalogTypeIdProvider, analyticsProvider, newsCatalogUseCaseProvider, newsAnalyticsScopeProvider, settingsProvider, imageLoaderProvider, stringsProvider, shareProvider, dateFormatProvider, clickProvider, getRemoteConfigUseCase, resourceProvider, routerProvider, connectionProvider);
  }

  /**
   * Takes resolved values directly; the argument order must follow the NewsCatalogViewModel
   * constructor, which both get() and direct callers rely on.
   */
  public static NewsCatalogViewModel newInstance(int catalogTypeId, NewsAnalytics analytics,
      ActionsService newsCatalogUseCase, NewsAnalyticsScope newsAnalyticsScope,
      CoroutineDispatchers settingsProvider, AggregatorTournamentFatmanLogger imageLoaderProvider,
      RulesFeature stringsProvider, BannerPromoSource shareProvider,
      PromotionsNewsScreenFactory dateFormatProvider, BannerOrder clickProvider,
      Router getRemoteConfigUseCase, ErrorHandler resourceProvider,
      LottieConfigurator routerProvider, ConnectionObserver connectionProvider) {
    return new NewsCatalogViewModel(catalogTypeId, analytics, newsCatalogUseCase, newsAnalyticsScope, settingsProvider, imageLoaderProvider, stringsProvider, shareProvider, dateFormatProvider, clickProvider, getRemoteConfigUseCase, resourceProvider, routerProvider, connectionProvider);
  }
}
