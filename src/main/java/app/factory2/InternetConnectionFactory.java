/*
 * Provides the ConnectionObserver of one FeatureComponent; get() and provideInternetConnection
 * produce the same result for the same component.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

public final class InternetConnectionFactory implements Factory<ConnectionObserver> {
  public final FeatureComponent component;

  public InternetConnectionFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public ConnectionObserver get() {
    return provideInternetConnection(component);
  }

  public static InternetConnectionFactory create(FeatureComponent component) {
    return new InternetConnectionFactory(component);
  }

  public static ConnectionObserver provideInternetConnection(FeatureComponent component) {
    // A null from connectionObserver() fails immediately here instead of surfacing later at the
    // use site.
    return Preconditions.checkNotNullFromProvides(component.connectionObserver());
  }
}
