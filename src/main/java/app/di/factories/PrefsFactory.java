/*
 * Supplies an AppPrefsRepository built from an ApiDependency rather than a FatmanFeature. get
 * resolves the client, and providePrefsWriter passes it to
 * FatmanFeatureProvider.Companion.provideBetPrefsRepository.
 */
package app.di.factories;

import preferences.ApiDependency;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.AppPrefsRepository;

public final class PrefsFactory implements Factory<AppPrefsRepository> {
  public final Provider<ApiDependency> clientProvider;

  public PrefsFactory(Provider<ApiDependency> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PrefsFactory create(Provider<ApiDependency> clientProvider) {
    return new PrefsFactory(clientProvider);
  }

  public static AppPrefsRepository providePrefsWriter(ApiDependency client) {
    // The repository comes back through checkNotNullFromProvides, so a null result stops injection
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.provideBetPrefsRepository(client));
  }

  @Override
  public AppPrefsRepository get() {
    return providePrefsWriter(clientProvider.get());
  }
}
