/*
 * Supplies a ChooseLanguageFatmanLogger: get resolves the FatmanFeature, and provideFavorites asks
 * FatmanFeatureProvider.Companion.getFatmanFeatureChooseLanguage for the logger. It throws
 * NullPointerException if none comes back.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import language.ChooseLanguageFatmanLogger;

public final class FavoritesFactory implements Factory<ChooseLanguageFatmanLogger> {
  public final Provider<FatmanFeature> serviceProvider;

  public FavoritesFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static FavoritesFactory create(Provider<FatmanFeature> serviceProvider) {
    return new FavoritesFactory(serviceProvider);
  }

  public static ChooseLanguageFatmanLogger provideFavorites(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureChooseLanguage(service));
  }

  @Override
  public ChooseLanguageFatmanLogger get() {
    // Nothing is held between calls; each get goes back to serviceProvider for the feature.
    return provideFavorites(serviceProvider.get());
  }
}
