/*
 * Provides the ResourceManager of a fixed FeatureComponent, fetching it through the component on
 * each get() call.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import resources.ResourceManager;

public final class ResourceManagerFactory implements Factory<ResourceManager> {
  public final FeatureComponent component;

  public ResourceManagerFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public ResourceManager get() {
    return provideResourceManager(component);
  }

  public static ResourceManagerFactory create(FeatureComponent component) {
    return new ResourceManagerFactory(component);
  }

  public static ResourceManager provideResourceManager(FeatureComponent component) {
    // The accessor's result is passed through unchanged when non-null; a null fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.resourceManager());
  }
}
