/*
 * Yields a MenuService taken from the FatmanFeature that serviceProvider resolves, using
 * FatmanFeatureProvider.Companion.getFatmanFeatureMenu inside provideMenu.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import menu.MenuService;

public final class MenuFactory implements Factory<MenuService> {
  public final Provider<FatmanFeature> serviceProvider;

  public MenuFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MenuFactory create(Provider<FatmanFeature> serviceProvider) {
    return new MenuFactory(serviceProvider);
  }

  public static MenuService provideMenu(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureMenu(service));
  }

  @Override
  public MenuService get() {
    // The feature is resolved on every get call, and this factory keeps no copy of the
    // MenuService, so each call returns whatever the lookup gives at that moment.
    return provideMenu(serviceProvider.get());
  }
}
