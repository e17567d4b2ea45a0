/*
 * Exposes the CoreComponent returned by the held AppComponent's provideCoreComponent method, with
 * no other inputs.
 */
package org.melvorix.client1.di.app;

import corecomponent.CoreComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreComponentFactory implements Factory<CoreComponent> {
  public final AppComponent appComponent;

  public CoreComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public CoreComponent get() {
    return provideCoreComponent(appComponent);
  }

  public static CoreComponentFactory create(AppComponent appComponent) {
    return new CoreComponentFactory(appComponent);
  }

  public static CoreComponent provideCoreComponent(AppComponent instance) {
    // Each get() asks the component again, and a null result throws a NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreComponent());
  }
}
