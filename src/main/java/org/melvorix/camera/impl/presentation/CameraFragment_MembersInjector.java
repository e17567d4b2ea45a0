/*
 * Fills two fields of a CameraFragment. injectMembers resolves an ActionDialogManager and a
 * SettingsHolder from its providers and writes them through the two static helpers, first
 * actionDialogManager, then cameraViewModelFactory. The static helpers can also be called directly
 * with ready objects, bypassing the providers.
 */
package org.melvorix.camera.impl.presentation;

import dagger.MembersInjector;

import cameradi.CameraComponent.SettingsHolder;

import dialogs.ActionDialogManager;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final javax.inject.Provider<ActionDialogManager> actionDialogManagerProvider;

  private final javax.inject.Provider<SettingsHolder> settingsProvider;

  public CameraFragment_MembersInjector(javax.inject.Provider<ActionDialogManager> actionDialogManagerProvider,
      javax.inject.Provider<SettingsHolder> settingsProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // Both providers are asked again on each call, so repeated injection replaces the fields with
    // whatever the providers return at that moment.
    injectRouter(instance, actionDialogManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the ActionDialogManager into the actionDialogManager field.
   */
  public static void injectRouter(CameraFragment instance, ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  /**
   * Stores the SettingsHolder in the cameraViewModelFactory field.
   */
  public static void injectSettings(CameraFragment instance,
      SettingsHolder cameraViewModelFactory) {
    instance.cameraViewModelFactory = cameraViewModelFactory;
  }
}
