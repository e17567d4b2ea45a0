/*
 * Derives a String from a Context through AppModuleProviders.INSTANCE.providePreferencesString,
 * taking a fresh Context from its provider on each get() call.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

/**
 * This factory produces the same bare type as ContextStringFactory. Consumers therefore depend on
 * wiring, not on type, to receive this particular string.
 */
public final class PreferencesStringFactory implements Factory<String> {
  public final DependencyProvider<Context> contextProvider;

  public PreferencesStringFactory(DependencyProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePreferencesString(contextProvider.get());
  }

  public static PreferencesStringFactory create(DependencyProvider<Context> contextProvider) {
    return new PreferencesStringFactory(contextProvider);
  }

  public static String providePreferencesString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.providePreferencesString(context));
  }
}
