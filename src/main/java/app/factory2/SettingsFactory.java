/*
 * Supplies the FlagsRepository exposed by the FeatureComponent captured at construction, read
 * fresh on each get().
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import flags.FlagsRepository;

public final class SettingsFactory implements Factory<FlagsRepository> {
  public final FeatureComponent component;

  public SettingsFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public FlagsRepository get() {
    return provideSettings(component);
  }

  public static SettingsFactory create(FeatureComponent component) {
    return new SettingsFactory(component);
  }

  public static FlagsRepository provideSettings(FeatureComponent component) {
    // A null flagsRepository() result fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(component.flagsRepository());
  }
}
