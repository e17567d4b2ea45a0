/*
 * Builds a ThemeSelectorViewModel from a single Provider that supplies the list of CallThemeModel
 * entries. get reads the list from the provider on every call, and newInstance passes that list
 * reference to the view model constructor unchanged.
 */
package org.melvorix.callback.impl.presentation.theme_selector;

import java.util.List;

import dagger.internal.Factory;

import org.melvorix.callback.impl.domain.model.CallThemeModel;

import javax.inject.Provider;

public final class ThemeSelectorViewModel_Factory implements Factory<ThemeSelectorViewModel> {
  public final Provider<List<CallThemeModel>> callThemesProvider;

  public ThemeSelectorViewModel_Factory(Provider<List<CallThemeModel>> callThemesProvider) {
    this.callThemesProvider = callThemesProvider;
  }

  @Override
  public ThemeSelectorViewModel get() {
    return newInstance(callThemesProvider.get());
  }

  public static ThemeSelectorViewModel_Factory create(
      Provider<List<CallThemeModel>> callThemesProvider) {
    return new ThemeSelectorViewModel_Factory(callThemesProvider);
  }

  public static ThemeSelectorViewModel newInstance(List<CallThemeModel> callThemes) {
    return new ThemeSelectorViewModel(callThemes);
  }
}
