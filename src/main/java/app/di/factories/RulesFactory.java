/*
 * Produces a RulesService by resolving a FatmanFeature from serviceProvider and letting
 * provideRules look up the rules service through
 * FatmanFeatureProvider.Companion.getFatmanFeatureRules.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import rules.RulesService;

public final class RulesFactory implements Factory<RulesService> {
  public final Provider<FatmanFeature> serviceProvider;

  public RulesFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RulesFactory create(Provider<FatmanFeature> serviceProvider) {
    return new RulesFactory(serviceProvider);
  }

  public static RulesService provideRules(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureRules(service));
  }

  @Override
  public RulesService get() {
    // The feature is resolved fresh on every get; the factory caches neither the feature nor the
    // service.
    return provideRules(serviceProvider.get());
  }
}
