/*
 * Exposes the CheckCurrentGeoIsAllowedCountryScenario held by a FeatureComponent as an injectable
 * dependency, with get() delegating to the static provider method.
 */
package app.factory2;

import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeoScenarioFactory implements Factory<CheckCurrentGeoIsAllowedCountryScenario> {
  public final FeatureComponent component;

  public GeoScenarioFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public CheckCurrentGeoIsAllowedCountryScenario get() {
    return provideGeoScenario(component);
  }

  public static GeoScenarioFactory create(FeatureComponent component) {
    return new GeoScenarioFactory(component);
  }

  public static CheckCurrentGeoIsAllowedCountryScenario provideGeoScenario(
      FeatureComponent component) {
    // Rejects a null scenario with NullPointerException, so consumers can assume a usable
    // instance.
    return Preconditions.checkNotNullFromProvides(component.checkCurrentGeoIsAllowedCountryScenario());
  }
}
