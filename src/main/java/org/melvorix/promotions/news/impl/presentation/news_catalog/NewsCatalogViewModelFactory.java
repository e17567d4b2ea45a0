/*
 * Builds NewsCatalogViewModel instances as a Dagger Factory from fourteen providers. The
 * constructor stores them. get() resolves each provider once, in field order, and hands the values
 * to newInstance, which calls the view model constructor with the same positions. create is a
 * static wrapper for the constructor. Many field names do not follow their types (for example
 * stringsProvider holds the RulesFeature provider), so dependencies are identified by type and
 * position. Adding a dependency means editing the fields, constructor, create, get() and
 * newInstance in step.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog;

import rules.RulesFeature;

import promotions.PromotionsNewsScreenFactory;

import bannerscenarios.BannerOrder;
import bannerscenarios.BannerPromoSource;

import lottie.LottieConfigurator;

import dagger.internal.Factory;

import actions.ActionsService;

import aggregator.AggregatorTournamentFatmanLogger;

import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.AggregatorTournamentsAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import router.Router;

import javax.inject.Provider;

public final class NewsCatalogViewModelFactory implements Factory<NewsCatalogViewModel> {
  /**
   * Boxed catalog type id. newInstance takes an int, so a null here makes get() throw a
   * NullPointerException during unboxing.
   */
  public final Provider<Integer> catalogTypeIdProvider;

  public final Provider<NewsAnalytics> analyticsProvider;

  /**
   * Supplies the ActionsService that newInstance receives as newsCatalogUseCase.
   */
  public final Provider<ActionsService> newsCatalogUseCaseProvider;

  /**
   * Supplies the AggregatorTournamentsAnalytics passed as newsAnalyticsScope, next to the
   * NewsAnalytics from analyticsProvider.
   */
  public final Provider<AggregatorTournamentsAnalytics> newsAnalyticsScopeProvider;

  public final Provider<CoroutineDispatchers> settingsProvider;

  /**
   * Of the fields below, imageLoaderProvider supplies the tournament logger, stringsProvider the
   * RulesFeature, shareProvider the BannerPromoSource, dateFormatProvider the
   * PromotionsNewsScreenFactory and clickProvider the BannerOrder.
   */
  public final Provider<AggregatorTournamentFatmanLogger> imageLoaderProvider;

  public final Provider<RulesFeature> stringsProvider;

  public final Provider<BannerPromoSource> shareProvider;

  public final Provider<PromotionsNewsScreenFactory> dateFormatProvider;

  public final Provider<BannerOrder> clickProvider;

  /**
   * getRemoteConfigUseCase supplies the Router, resourceProvider the ErrorHandler, routerProvider
   * the LottieConfigurator and connectionProvider the ConnectionObserver.
   */
  public final Provider<Router> getRemoteConfigUseCase;

  public final Provider<ErrorHandler> resourceProvider;

  public final Provider<LottieConfigurator> routerProvider;

  public final Provider<ConnectionObserver> connectionProvider;

  public NewsCatalogViewModelFactory(Provider<Integer> catalogTypeIdProvider,
      Provider<NewsAnalytics> analyticsProvider,
      Provider<ActionsService> newsCatalogUseCaseProvider,
      Provider<AggregatorTournamentsAnalytics> newsAnalyticsScopeProvider,
      Provider<CoroutineDispatchers> settingsProvider,
      Provider<AggregatorTournamentFatmanLogger> imageLoaderProvider,
      Provider<RulesFeature> stringsProvider, Provider<BannerPromoSource> shareProvider,
      Provider<PromotionsNewsScreenFactory> dateFormatProvider, Provider<BannerOrder> clickProvider,
      Provider<Router> getRemoteConfigUseCase, Provider<ErrorHandler> resourceProvider,
      Provider<LottieConfigurator> routerProvider,
      Provider<ConnectionObserver> connectionProvider) {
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
    // Calls each of the fourteen providers once per invocation, so every call constructs a
    // separate NewsCatalogViewModel with freshly resolved dependencies.
    return newInstance(catalogTypeIdProvider.get(), analyticsProvider.get(), newsCatalogUseCaseProvider.get(), newsAnalyticsScopeProvider.get(), settingsProvider.get(), imageLoaderProvider.get(), stringsProvider.get(), shareProvider.get(), dateFormatProvider.get(), clickProvider.get(), getRemoteConfigUseCase.get(), resourceProvider.get(), routerProvider.get(), connectionProvider.get());
  }

  /**
   * Static equivalent of the constructor; the fourteen providers must arrive in the same order.
   */
  public static NewsCatalogViewModelFactory create(Provider<Integer> catalogTypeIdProvider,
      Provider<NewsAnalytics> analyticsProvider,
      Provider<ActionsService> newsCatalogUseCaseProvider,
      Provider<AggregatorTournamentsAnalytics> newsAnalyticsScopeProvider,
      Provider<CoroutineDispatchers> settingsProvider,
      Provider<AggregatorTournamentFatmanLogger> imageLoaderProvider,
      Provider<RulesFeature> stringsProvider, Provider<BannerPromoSource> shareProvider,
      Provider<PromotionsNewsScreenFactory> dateFormatProvider, Provider<BannerOrder> clickProvider,
      Provider<Router> getRemoteConfigUseCase, Provider<ErrorHandler> resourceProvider,
      Provider<LottieConfigurator> routerProvider,
      Provider<ConnectionObserver> connectionProvider) {
    return new NewsCatalogViewModelFactory(catalogTypeIdProvider, analyticsProvider, newsCatalogUseCaseProvider, newsAnalyticsScopeProvider, settingsProvider, imageLoaderProvider, stringsProvider, shareProvider, dateFormatProvider, clickProvider, getRemoteConfigUseCase, resourceProvider, routerProvider, connectionProvider);
  }

  /**
   * Positional bridge to the view model constructor. Several parameters share provider-style names
   * but carry plain values, such as getRemoteConfigUseCase, which is the Router. Keep the type
   * order identical to NewsCatalogViewModel's constructor.
   */
  public static NewsCatalogViewModel newInstance(int catalogTypeId, NewsAnalytics analytics,
      ActionsService newsCatalogUseCase, AggregatorTournamentsAnalytics newsAnalyticsScope,
      CoroutineDispatchers settingsProvider, AggregatorTournamentFatmanLogger imageLoaderProvider,
      RulesFeature stringsProvider, BannerPromoSource shareProvider,
      PromotionsNewsScreenFactory dateFormatProvider, BannerOrder clickProvider,
      Router getRemoteConfigUseCase, ErrorHandler resourceProvider,
      LottieConfigurator routerProvider, ConnectionObserver connectionProvider) {
    // Passes all fourteen values through untouched, in parameter order.
    return new NewsCatalogViewModel(catalogTypeId, analytics, newsCatalogUseCase, newsAnalyticsScope, settingsProvider, imageLoaderProvider, stringsProvider, shareProvider, dateFormatProvider, clickProvider, getRemoteConfigUseCase, resourceProvider, routerProvider, connectionProvider);
  }
}
