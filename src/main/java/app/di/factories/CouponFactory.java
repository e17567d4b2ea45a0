/*
 * Supplies CouponService from a FatmanFeature: get fetches the feature, and provideCoupon looks up
 * its coupon service through FatmanFeatureProvider.Companion.getFatmanFeatureCouponService.
 */
package app.di.factories;

import coupon.CouponService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;

public final class CouponFactory implements Factory<CouponService> {
  public final Provider<FatmanFeature> serviceProvider;

  public CouponFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CouponFactory create(Provider<FatmanFeature> serviceProvider) {
    return new CouponFactory(serviceProvider);
  }

  public static CouponService provideCoupon(FatmanFeature service) {
    // If the feature yields no coupon service, injection fails here with NullPointerException
    // rather than passing null on.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureCouponService(service));
  }

  @Override
  public CouponService get() {
    return provideCoupon(serviceProvider.get());
  }
}
