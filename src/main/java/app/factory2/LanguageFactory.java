/*
 * Provides the BalanceInteractor taken from a FeatureComponent, reading it from the component on
 * every get().
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import balance.BalanceInteractor;

public final class LanguageFactory implements Factory<BalanceInteractor> {
  public final FeatureComponent component;

  public LanguageFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public BalanceInteractor get() {
    return provideLanguage(component);
  }

  public static LanguageFactory create(FeatureComponent component) {
    return new LanguageFactory(component);
  }

  public static BalanceInteractor provideLanguage(FeatureComponent component) {
    // Throws NullPointerException when balanceInteractor() returns null, so the provided value is
    // never null.
    return Preconditions.checkNotNullFromProvides(component.balanceInteractor());
  }
}
