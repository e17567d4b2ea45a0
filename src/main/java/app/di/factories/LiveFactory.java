/*
 * Supplies LiveService: get fetches the FatmanFeature from serviceProvider, and provideLive reads
 * the live service from it through FatmanFeatureProvider.Companion.getFatmanFeatureLive.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import live.LiveService;

public final class LiveFactory implements Factory<LiveService> {
  public final Provider<FatmanFeature> serviceProvider;

  public LiveFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LiveFactory create(Provider<FatmanFeature> serviceProvider) {
    return new LiveFactory(serviceProvider);
  }

  public static LiveService provideLive(FatmanFeature service) {
    // Throws NullPointerException when the feature returns no live service, instead of handing
    // null to consumers.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureLive(service));
  }

  @Override
  public LiveService get() {
    return provideLive(serviceProvider.get());
  }
}
