/*
 * Supplies SportService: get fetches the FatmanFeature from serviceProvider, and provideSport
 * reads its sport service through FatmanFeatureProvider.Companion.getFatmanFeatureSport.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import sport.SportService;

public final class SportFactory implements Factory<SportService> {
  public final Provider<FatmanFeature> serviceProvider;

  public SportFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SportFactory create(Provider<FatmanFeature> serviceProvider) {
    return new SportFactory(serviceProvider);
  }

  public static SportService provideSport(FatmanFeature service) {
    // A null from the lookup throws NullPointerException here, so SportService consumers never see
    // null.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureSport(service));
  }

  @Override
  public SportService get() {
    return provideSport(serviceProvider.get());
  }
}
