/*
 * Produces an AuthFatmanLogger for injection by resolving a FatmanFeature and passing it through
 * provideBet to FatmanFeatureProvider.Companion.getFatmanFeatureBet.
 */
package app.di.factories;

import authlogging.AuthFatmanLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class BetFactory implements Factory<AuthFatmanLogger> {
  public final Provider<FatmanFeature> serviceProvider;

  public BetFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static BetFactory create(Provider<FatmanFeature> serviceProvider) {
    return new BetFactory(serviceProvider);
  }

  public static AuthFatmanLogger provideBet(FatmanFeature service) {
    // checkNotNullFromProvides returns the lookup result unchanged, or throws NullPointerException
    // when it is null.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureBet(service));
  }

  @Override
  public AuthFatmanLogger get() {
    return provideBet(serviceProvider.get());
  }
}
