/*
 * Supplies PromoService: get resolves the FatmanFeature, and providePromo reads its promo service
 * through FatmanFeatureProvider.Companion.getFatmanFeaturePromoService.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import promo.PromoService;

public final class PromoFactory implements Factory<PromoService> {
  public final Provider<FatmanFeature> serviceProvider;

  public PromoFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PromoFactory create(Provider<FatmanFeature> serviceProvider) {
    return new PromoFactory(serviceProvider);
  }

  public static PromoService providePromo(FatmanFeature service) {
    // checkNotNullFromProvides passes the service through, or throws NullPointerException when the
    // feature returns null.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeaturePromoService(service));
  }

  @Override
  public PromoService get() {
    return providePromo(serviceProvider.get());
  }
}
