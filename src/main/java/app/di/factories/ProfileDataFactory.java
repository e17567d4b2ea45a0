/*
 * Produces a FatmanFeatureStateDependency from a FatmanFeature: get resolves the feature, and
 * provideProfileData obtains the dependency through
 * FatmanFeatureProvider.Companion.getFatmanFeatureBalance.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import favoritefatman.FatmanFeatureStateDependency;
import javax.inject.Provider;

public final class ProfileDataFactory implements Factory<FatmanFeatureStateDependency> {
  public final Provider<FatmanFeature> serviceProvider;

  public ProfileDataFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ProfileDataFactory create(Provider<FatmanFeature> serviceProvider) {
    return new ProfileDataFactory(serviceProvider);
  }

  public static FatmanFeatureStateDependency provideProfileData(FatmanFeature service) {
    // A null from the lookup raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureBalance(service));
  }

  @Override
  public FatmanFeatureStateDependency get() {
    return provideProfileData(serviceProvider.get());
  }
}
