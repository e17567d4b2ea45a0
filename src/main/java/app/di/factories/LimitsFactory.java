/*
 * Hands Dagger an AggregatorTournamentFatmanLogger drawn from a FatmanFeature. get resolves the
 * feature, and provideLimits looks up the logger through
 * FatmanFeatureProvider.Companion.getFatmanFeatureAggregatorTournament.
 */
package app.di.factories;

import aggregator.AggregatorTournamentFatmanLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class LimitsFactory implements Factory<AggregatorTournamentFatmanLogger> {
  public final Provider<FatmanFeature> serviceProvider;

  public LimitsFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LimitsFactory create(Provider<FatmanFeature> serviceProvider) {
    return new LimitsFactory(serviceProvider);
  }

  public static AggregatorTournamentFatmanLogger provideLimits(FatmanFeature service) {
    // checkNotNullFromProvides turns a null lookup result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureAggregatorTournament(service));
  }

  @Override
  public AggregatorTournamentFatmanLogger get() {
    return provideLimits(serviceProvider.get());
  }
}
