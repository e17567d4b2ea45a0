/*
 * Hands out the ServiceGenerator exposed by a FeatureComponent whenever get() is called, without
 * keeping a copy.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ServiceGenerator;

public final class ImageLoaderFactory implements Factory<ServiceGenerator> {
  public final FeatureComponent component;

  public ImageLoaderFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public ServiceGenerator get() {
    return provideImageLoader(component);
  }

  public static ImageLoaderFactory create(FeatureComponent component) {
    return new ImageLoaderFactory(component);
  }

  public static ServiceGenerator provideImageLoader(FeatureComponent component) {
    // serviceGenerator() must be non-null; otherwise this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.serviceGenerator());
  }
}
