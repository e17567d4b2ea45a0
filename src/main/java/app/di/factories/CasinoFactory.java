/*
 * Yields a CasinoService: get resolves the FatmanFeature from serviceProvider, and provideCasino
 * reads the casino service from it through FatmanFeatureProvider.Companion.
 */
package app.di.factories;

import casino.CasinoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class CasinoFactory implements Factory<CasinoService> {
  public final Provider<FatmanFeature> serviceProvider;

  public CasinoFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CasinoFactory create(Provider<FatmanFeature> serviceProvider) {
    // Same as calling the constructor; the provider is only stored and is not resolved until get
    // runs.
    return new CasinoFactory(serviceProvider);
  }

  public static CasinoService provideCasino(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureCasino(service));
  }

  @Override
  public CasinoService get() {
    return provideCasino(serviceProvider.get());
  }
}
