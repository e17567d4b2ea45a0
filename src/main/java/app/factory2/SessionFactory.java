/*
 * Hands out the CoroutineDispatchers held by a FeatureComponent, querying the component every time
 * get() runs.
 */
package app.factory2;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<CoroutineDispatchers> {
  public final FeatureComponent component;

  public SessionFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public CoroutineDispatchers get() {
    return provideSession(component);
  }

  public static SessionFactory create(FeatureComponent component) {
    return new SessionFactory(component);
  }

  public static CoroutineDispatchers provideSession(FeatureComponent component) {
    // Throws NullPointerException when coroutineDispatchers() returns null, so consumers always
    // receive dispatchers.
    return Preconditions.checkNotNullFromProvides(component.coroutineDispatchers());
  }
}
