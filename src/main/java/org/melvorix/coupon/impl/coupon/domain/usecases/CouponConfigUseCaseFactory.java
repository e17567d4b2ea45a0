/*
 * Builds CouponConfigUseCase for Dagger from DebugSettings, which the provider returns each time
 * get() creates a new use case.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import app.settings2.DebugSettings;
import javax.inject.Provider;

public final class CouponConfigUseCaseFactory implements Factory<CouponConfigUseCase> {
  public final Provider<DebugSettings> debugSettingsProvider;

  public CouponConfigUseCaseFactory(Provider<DebugSettings> debugSettingsProvider) {
    this.debugSettingsProvider = debugSettingsProvider;
  }

  @Override
  public CouponConfigUseCase get() {
    return newInstance(debugSettingsProvider.get());
  }

  public static CouponConfigUseCaseFactory create(
      Provider<DebugSettings> debugSettingsProvider) {
    return new CouponConfigUseCaseFactory(debugSettingsProvider);
  }

  /**
   * Lets callers that already hold DebugSettings build the use case without a provider.
   */
  public static CouponConfigUseCase newInstance(DebugSettings debugSettings) {
    return new CouponConfigUseCase(debugSettings);
  }
}
