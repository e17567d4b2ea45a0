/*
 * Hands Dagger a BalanceHistoryService taken from the FatmanFeature that serviceProvider resolves.
 * The static provideBalanceHistory does the lookup, so code that holds a FatmanFeature can call it
 * without a factory.
 */
package app.di.factories;

import aggregator.BalanceHistoryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class BalanceHistoryFactory implements Factory<BalanceHistoryService> {
  public final Provider<FatmanFeature> serviceProvider;

  public BalanceHistoryFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static BalanceHistoryFactory create(Provider<FatmanFeature> serviceProvider) {
    return new BalanceHistoryFactory(serviceProvider);
  }

  public static BalanceHistoryService provideBalanceHistory(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureBalanceHistory(service));
  }

  @Override
  public BalanceHistoryService get() {
    // The FatmanFeature is fetched from serviceProvider on every get, so any scoping comes from
    // that provider and not from this factory.
    return provideBalanceHistory(serviceProvider.get());
  }
}
