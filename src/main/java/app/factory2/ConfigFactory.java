/*
 * Reads the AnalyticsTracker from the FeatureComponent given at construction and hands it out on
 * each get().
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.analytics.domain.AnalyticsTracker;

public final class ConfigFactory implements Factory<AnalyticsTracker> {
  public final FeatureComponent component;

  public ConfigFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfig(component);
  }

  public static ConfigFactory create(FeatureComponent component) {
    return new ConfigFactory(component);
  }

  public static AnalyticsTracker provideConfig(FeatureComponent component) {
    // Fails with NullPointerException if analyticsTracker() yields null, so the dependency is
    // never null.
    return Preconditions.checkNotNullFromProvides(component.analyticsTracker());
  }
}
