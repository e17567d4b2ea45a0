/*
 * Exposes the LogManager held by a FeatureComponent as an injectable dependency, resolved through
 * the component per request.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logging.LogManager;

public final class NetworkRepositoryFactory implements Factory<LogManager> {
  public final FeatureComponent component;

  public NetworkRepositoryFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public LogManager get() {
    return provideNetworkRepository(component);
  }

  public static NetworkRepositoryFactory create(FeatureComponent component) {
    return new NetworkRepositoryFactory(component);
  }

  public static LogManager provideNetworkRepository(FeatureComponent component) {
    // checkNotNullFromProvides passes a non-null LogManager through unchanged and throws on null.
    return Preconditions.checkNotNullFromProvides(component.logManager());
  }
}
