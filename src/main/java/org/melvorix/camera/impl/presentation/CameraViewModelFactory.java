package org.melvorix.camera.impl.presentation;

import android.util.Size;

import coroutines.CoroutineDispatchers;

import router.Router;

import zc.a_2;

/**
 * Does not implement Factory because the Router is only known at call time, so a no-argument get()
 * could not build CameraViewModel.
 */
public final class CameraViewModelFactory {
  public final a_2<CoroutineDispatchers> resourceManagerProvider;

  public final a_2<Size> previewSizeProvider;

  public CameraViewModelFactory(a_2<CoroutineDispatchers> resourceManagerProvider,
      a_2<Size> previewSizeProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  // The router is passed in by the caller; the other dependencies come from the providers.
  public CameraViewModel createViewModel(Router router) {
    return newInstance(router, resourceManagerProvider.get(), previewSizeProvider.get());
  }

  public static CameraViewModelFactory create(a_2<CoroutineDispatchers> resourceManagerProvider,
      a_2<Size> previewSizeProvider) {
    return new CameraViewModelFactory(resourceManagerProvider, previewSizeProvider);
  }

  /**
   * Router comes first, then the dispatchers and the preview size, in the order the
   * CameraViewModel constructor receives them.
   */
  public static CameraViewModel newInstance(Router router, CoroutineDispatchers resourceManager,
      Size previewSize) {
    return new CameraViewModel(router, resourceManager, previewSize);
  }
}
