/*
 * Supplies an AggregatorGamesFatmanLogger to Dagger. get resolves the FatmanFeature, and
 * provideBalance pulls the logger out of it through
 * FatmanFeatureProvider.Companion.getFatmanFeatureAggregatorGames.
 */
package app.di.factories;

import gameslogging.AggregatorGamesFatmanLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class BalanceFactory implements Factory<AggregatorGamesFatmanLogger> {
  public final Provider<FatmanFeature> serviceProvider;

  public BalanceFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static BalanceFactory create(Provider<FatmanFeature> serviceProvider) {
    return new BalanceFactory(serviceProvider);
  }

  public static AggregatorGamesFatmanLogger provideBalance(FatmanFeature service) {
    // If the lookup returns null, checkNotNullFromProvides throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureAggregatorGames(service));
  }

  @Override
  public AggregatorGamesFatmanLogger get() {
    return provideBalance(serviceProvider.get());
  }
}
