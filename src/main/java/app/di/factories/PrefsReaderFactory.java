/*
 * Supplies a BetPrefsRepository from an ApiDependency: get resolves the client from
 * clientProvider, and providePrefsReader hands it to
 * FatmanFeatureProvider.Companion.provideAppPrefsRepository, rejecting a null result.
 */
package app.di.factories;

import preferences.ApiDependency;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.BetPrefsRepository;

public final class PrefsReaderFactory implements Factory<BetPrefsRepository> {
  public final Provider<ApiDependency> clientProvider;

  public PrefsReaderFactory(Provider<ApiDependency> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PrefsReaderFactory create(Provider<ApiDependency> clientProvider) {
    return new PrefsReaderFactory(clientProvider);
  }

  public static BetPrefsRepository providePrefsReader(ApiDependency client) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.provideAppPrefsRepository(client));
  }

  @Override
  public BetPrefsRepository get() {
    // Each call resolves clientProvider again; the factory keeps no repository.
    return providePrefsReader(clientProvider.get());
  }
}
