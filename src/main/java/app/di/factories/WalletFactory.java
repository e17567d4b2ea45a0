/*
 * Supplies WalletService: get resolves the FatmanFeature from serviceProvider, and provideWallet
 * reads the wallet service from it with FatmanFeatureProvider.Companion.getFatmanFeatureWallet.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import wallet.WalletService;

public final class WalletFactory implements Factory<WalletService> {
  public final Provider<FatmanFeature> serviceProvider;

  public WalletFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static WalletFactory create(Provider<FatmanFeature> serviceProvider) {
    return new WalletFactory(serviceProvider);
  }

  public static WalletService provideWallet(FatmanFeature service) {
    // Rejects a null lookup with NullPointerException, so injection fails here rather than later
    // in a consumer.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureWallet(service));
  }

  @Override
  public WalletService get() {
    return provideWallet(serviceProvider.get());
  }
}
