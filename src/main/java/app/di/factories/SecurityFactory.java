/*
 * Lets Dagger inject SecurityService from the FatmanFeature. provideSecurity is static, so it also
 * works with a feature obtained elsewhere, and it throws NullPointerException when the lookup
 * returns null.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import security.SecurityService;

/**
 * Supplies SecurityService by passing the resolved FatmanFeature into
 * FatmanFeatureProvider.Companion.getFatmanFeatureBetting, which returns the feature's SecurityService.
 */
public final class SecurityFactory implements Factory<SecurityService> {
  public final Provider<FatmanFeature> serviceProvider;

  public SecurityFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SecurityFactory create(Provider<FatmanFeature> serviceProvider) {
    return new SecurityFactory(serviceProvider);
  }

  public static SecurityService provideSecurity(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureBetting(service));
  }

  @Override
  public SecurityService get() {
    // serviceProvider is resolved on each get, so the factory itself keeps no SecurityService
    // between calls.
    return provideSecurity(serviceProvider.get());
  }
}
