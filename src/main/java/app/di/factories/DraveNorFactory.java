/*
 * Supplies a DraveNorService to Dagger from a FatmanFeature. get resolves the feature from
 * serviceProvider each time, and provideDraveNor reads the service through
 * FatmanFeatureProvider.Companion.getFatmanFeatureDraveNor, rejecting a null result.
 */
package app.di.factories;

import auth.DraveNorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

/**
 * Supplies BetHistoryService by handing the resolved FatmanFeature to
 * FatmanFeatureProvider.Companion.provideDraveNor.
 */
public final class DraveNorFactory implements Factory<DraveNorService> {
  public final Provider<FatmanFeature> serviceProvider;

  public DraveNorFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DraveNorFactory create(Provider<FatmanFeature> serviceProvider) {
    return new DraveNorFactory(serviceProvider);
  }

  /**
   * Static, so callers that already hold a FatmanFeature can get the service without building the
   * factory or a Provider.
   */
  public static DraveNorService provideDraveNor(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureDraveNor(service));
  }

  @Override
  public DraveNorService get() {
    return provideDraveNor(serviceProvider.get());
  }
}
