/*
 * Supplies the AnalyticsLogger held by a FeatureComponent, asking the component again on every
 * get() instead of caching the result.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.analytics.domain.AnalyticsLogger;

public final class AnalyticsFactory implements Factory<AnalyticsLogger> {
  public final FeatureComponent component;

  public AnalyticsFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public AnalyticsLogger get() {
    return provideAnalytics(component);
  }

  public static AnalyticsFactory create(FeatureComponent component) {
    return new AnalyticsFactory(component);
  }

  public static AnalyticsLogger provideAnalytics(FeatureComponent component) {
    // Throws NullPointerException if analyticsLogger() returns null, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(component.analyticsLogger());
  }
}
