/*
 * Provides the AnalyticsScopeProvider of one FeatureComponent; each get() goes through the static
 * method, which queries the component anew.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider;

public final class CoroutineScopeFactory implements Factory<AnalyticsScopeProvider> {
  public final FeatureComponent component;

  public CoroutineScopeFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public AnalyticsScopeProvider get() {
    return provideCoroutineScope(component);
  }

  public static CoroutineScopeFactory create(FeatureComponent component) {
    return new CoroutineScopeFactory(component);
  }

  public static AnalyticsScopeProvider provideCoroutineScope(FeatureComponent component) {
    // checkNotNullFromProvides returns the value unchanged or throws NullPointerException when it
    // is null.
    return Preconditions.checkNotNullFromProvides(component.analyticsScopeProvider());
  }
}
