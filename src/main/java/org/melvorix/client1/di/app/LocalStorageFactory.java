/*
 * Supplies an ApiEndPoint obtained from the held AppComponent's provideLocalStorage method, which
 * takes no further inputs.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import endpoints.ApiEndPoint;

public final class LocalStorageFactory implements Factory<ApiEndPoint> {
  public final AppComponent appComponent;

  public LocalStorageFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ApiEndPoint get() {
    return provideLocalStorage(appComponent);
  }

  public static LocalStorageFactory create(AppComponent appComponent) {
    return new LocalStorageFactory(appComponent);
  }

  public static ApiEndPoint provideLocalStorage(AppComponent instance) {
    // The component is called again on each get(), and a null ApiEndPoint throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage());
  }
}
