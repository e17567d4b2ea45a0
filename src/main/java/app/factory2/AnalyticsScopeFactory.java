/*
 * Exposes the CallbackAnalytics of a fixed FeatureComponent as an injectable dependency; get() and
 * the static provider method return the same thing.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.analytics.domain.scope.CallbackAnalytics;

public final class AnalyticsScopeFactory implements Factory<CallbackAnalytics> {
  public final FeatureComponent component;

  public AnalyticsScopeFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public CallbackAnalytics get() {
    return provideAnalyticsScope(component);
  }

  public static AnalyticsScopeFactory create(FeatureComponent component) {
    return new AnalyticsScopeFactory(component);
  }

  public static CallbackAnalytics provideAnalyticsScope(FeatureComponent component) {
    // A null from callbackAnalytics() fails here with NullPointerException rather than reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(component.callbackAnalytics());
  }
}
