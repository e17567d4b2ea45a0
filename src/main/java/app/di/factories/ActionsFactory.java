/*
 * Builds an ActionsService for Dagger by asking FatmanFeatureProvider.Companion for the actions
 * part of the FatmanFeature that its provider resolves. The static method also serves callers that
 * already hold a FatmanFeature.
 */
package app.di.factories;

import actions.ActionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class ActionsFactory implements Factory<ActionsService> {
  public final Provider<FatmanFeature> serviceProvider;

  public ActionsFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ActionsFactory create(Provider<FatmanFeature> serviceProvider) {
    return new ActionsFactory(serviceProvider);
  }

  public static ActionsService provideActions(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureActions(service));
  }

  @Override
  public ActionsService get() {
    // Each call resolves the provider again, so this factory caches no ActionsService.
    return provideActions(serviceProvider.get());
  }
}
