/*
 * Builds an AnalyticsTracker by taking a Context and a RequestParamsDataSource from their
 * providers and passing both to AppModule.INSTANCE.provideAnalyticsTracker. The factory keeps no
 * state beyond the two providers. Each get() call therefore asks both providers again and runs the
 * module method again.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import requestparams.RequestParamsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

import org.melvorix.analytics.domain.AnalyticsTracker;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  public final DependencyProvider<Context> contextProvider;

  public final DependencyProvider<RequestParamsDataSource> serviceProvider;

  public AnalyticsTrackerFactory(DependencyProvider<Context> contextProvider,
      DependencyProvider<RequestParamsDataSource> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(contextProvider.get(), serviceProvider.get());
  }

  public static AnalyticsTrackerFactory create(DependencyProvider<Context> contextProvider,
      DependencyProvider<RequestParamsDataSource> serviceProvider) {
    return new AnalyticsTrackerFactory(contextProvider, serviceProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(Context context,
      RequestParamsDataSource service) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(context, service));
  }
}
