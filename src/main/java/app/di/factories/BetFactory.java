package app.di.factories;

import bet.BetService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

/**
 * Supplies BetService from the resolved FatmanFeature through
 * FatmanFeatureProvider.Companion.provideBet.
 */
public final class BetFactory implements Factory<BetService> {
  public final Provider<FatmanFeature> serviceProvider;

  public BetFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static BetFactory create(Provider<FatmanFeature> serviceProvider) {
    return new BetFactory(serviceProvider);
  }

  public static BetService provideBet(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureBet(service));
  }

  /**
   * Each call resolves FatmanFeature and runs the module method again. Nothing is cached, so reuse
   * depends on the provider.
   */
  @Override
  public BetService get() {
    return provideBet(serviceProvider.get());
  }
}
