/*
 * Creates CameraViewModel instances. The Router is supplied by the caller at creation time, while
 * the CoroutineDispatchers and the preview Size come from providers held since construction. The
 * class does not implement Dagger's Factory, so callers use createViewModel instead of get.
 * newInstance builds a view model directly from three ready objects.
 */
package org.melvorix.camera.impl.presentation;

import android.util.Size;

import coroutines.CoroutineDispatchers;

import router.Router;

import javax.inject.Provider;

public final class CameraViewModelFactory {
  /**
   * Provider of CoroutineDispatchers, the second view model argument.
   */
  public final Provider<CoroutineDispatchers> resourceManagerProvider;

  /**
   * Supplies the preview Size and is read again on every createViewModel call.
   */
  public final Provider<Size> previewSizeProvider;

  public CameraViewModelFactory(Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<Size> previewSizeProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  // The router is passed in by the caller; the other dependencies come from the providers.
  public CameraViewModel createViewModel(Router router) {
    return newInstance(router, resourceManagerProvider.get(), previewSizeProvider.get());
  }

  public static CameraViewModelFactory create(Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<Size> previewSizeProvider) {
    return new CameraViewModelFactory(resourceManagerProvider, previewSizeProvider);
  }

  /**
   * Argument order is Router, then CoroutineDispatchers, then Size, matching the CameraViewModel
   * constructor.
   */
  public static CameraViewModel newInstance(Router router, CoroutineDispatchers resourceManager,
      Size previewSize) {
    return new CameraViewModel(router, resourceManager, previewSize);
  }
}
